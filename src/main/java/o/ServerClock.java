package o;

/**
 * The difference between the backend's clock (the Date header of its last answer) and the
 * device's, in milliseconds.
 */
public final class ServerClock {
    public long offset;
}
