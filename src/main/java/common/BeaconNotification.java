package common;

/**
 * A change that BeaconCallbacks is notified of; it calls no member of it.
 */
public interface BeaconNotification {
}
