package o;

/**
 * Shared scratch state of the string decoding loops of this package that lock on it; holds no table
 * or value.
 */
public final class DecryptionState {
    public static int count;
    public static char current;
    public static int index;
    public static final Object lock = new Object();
    public static char previous;

    private DecryptionState() {
    }
}
