package o;

/**
 * A pairing step that the pairing callbacks o.BeaconPairingListener are told of; no member is called.
 */
public interface ITrustedWebActivityCallback {
}
