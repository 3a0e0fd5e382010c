package o;

/**
 * The scan settings a beacon callback is built with (o.BeaconCallbackBase, o.BeaconCallbackProxy); the tree names no members.
 */
public interface ScanConfig {
}
