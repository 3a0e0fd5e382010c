package o;

/**
 * Shared scratch state of the string decoding loops that lock on it; holds no table or value.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int count;
    public static char current;
    public static char previous;
    public static int seed;

    private StringDecoderState() {
    }
}
