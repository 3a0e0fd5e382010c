package shared;

/**
 * Shared scratch state of the string decoding loops that lock on it; holds no table or value.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;

    private DecoderState() {
    }
}
