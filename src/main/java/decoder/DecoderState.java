package decoder;

/**
 * Shared scratch state of the string decoding loops that lock on it; holds no table or value.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int count;
    public static int position;
    public static char current;
    public static char previous;
    public static char firstChar;
    public static char secondChar;
    public static int firstInt;
    public static int secondInt;
    public static int index;

    private DecoderState() {
    }
}
