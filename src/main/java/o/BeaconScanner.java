package o;

import android.app.Application;

/**
 * The library's beacon scanner, made for the application the library's Bluetooth part is registered with
 * (o.BeaconScannerHolder, OperationController.registerApp); it keeps the scan listeners (ScanListenerList).
 */
final class BeaconScanner extends ScanListenerList {
    final Application application;

    BeaconScanner(Application application) {
        this.application = application;
    }
}
