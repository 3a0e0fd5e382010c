package o;

/**
 * Time source of the beacon scan (ElapsedRealtimeClock, BeaconFilter).
 */
public interface Clock {
    /** The current time in milliseconds. */
    long now();
}
