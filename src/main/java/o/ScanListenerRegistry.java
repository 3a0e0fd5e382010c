package o;

/**
 * Takes the listeners of the beacon scan (ScanListenerList).
 */
public interface ScanListenerRegistry {
    void addListener(ScanListener listener);
}
