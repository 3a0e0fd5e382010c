package common;

/**
 * The state BeaconCallbacks reports as current; it calls no member of it.
 */
public interface AppState {
}
