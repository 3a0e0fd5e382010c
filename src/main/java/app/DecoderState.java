package app;

/**
 * Shared scratch state of MsisdnConstants' pair decoding loop, which locks on it; holds no table
 * or value.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int position;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private DecoderState() {
    }
}
