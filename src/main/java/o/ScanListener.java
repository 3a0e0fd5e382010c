package o;

/**
 * A listener of the beacon scan, kept by ScanListenerList; the list calls no member of it.
 */
public interface ScanListener {
}
