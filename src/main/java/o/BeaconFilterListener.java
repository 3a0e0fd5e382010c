package o;

/**
 * A beacon filter as its owner sets it up: the listener told of the beacons it lets through.
 */
interface BeaconFilterListener {
    void setListener(BeaconListener listener);
}
