package o;

/**
 * The default scan settings a beacon callback loads (o.BeaconCallbackBase.loadConfig); the tree names no members.
 */
public interface ScanConfigDefault {
}
