package common;

/**
 * Shared scratch state of the string decoding loops that lock on it; holds no table or value.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;

    private StringDecoderState() {
    }
}
