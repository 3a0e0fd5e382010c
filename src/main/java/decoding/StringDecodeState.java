package decoding;

/**
 * Shared working state of SecCoreException's string decoding: the lock its decoder holds and the
 * length and index it steps through. Only the fields its users name.
 */
public final class StringDecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
