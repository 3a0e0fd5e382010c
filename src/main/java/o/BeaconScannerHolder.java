package o;

import android.app.Application;

/**
 * Holds the shared scanner instance.
 *
 */
public final class BeaconScannerHolder {
    /**
     * Shared instance.
     */
    public static BeaconScannerHolder instance;

    /**
     * The scanner.
     */
    public final ScanListenerRegistry scanner;

    /**
     * Creates the holder with a scanner for the given {@link Application}.
     *
     * @param app The Application Context
     */
    public BeaconScannerHolder(Application app) {
        // A new BeaconScanner is created for each holder; only the one stored in instance is
        // shared.
        this.scanner = new BeaconScanner(app);
    }
}
