package o;

/**
 * Narrower form of ScanCallback that only starts a scan.
 */
public interface ScanCallbackDefault  {

    // -- Methods --

    /**
     * Starts the scan.
     */
    void start();
}
