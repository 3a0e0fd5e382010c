package app;

/**
 * Shared scratch state of the string decoding loops of this package that lock on it; holds no table
 * or value.
 */
public final class DecryptionState {
    public static int index;
    public static final Object lock = new Object();

    private DecryptionState() {
    }
}
