package o;

/** The smart-beacon module's log level (5 where beacons are supported, else 3). */
public final class SmartBeaconState {
    public static int logLevel;
}
