package o;

/** The lock and scratch words ConnectionStatusUpdater's string decoding shares. */
public final class ShiftStringState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
}
