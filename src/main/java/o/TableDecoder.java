package o;

/**
 * Shared scratch state of the table decoding loops that lock on it; holds no table or value.
 */
public final class TableDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private TableDecoder() {
    }
}
