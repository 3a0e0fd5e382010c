/*
 * Base for beacon callbacks that keeps a context and scan config; subclasses supply loadConfig.
 */
package o;

import android.content.Context;
import android.util.Pair;

public abstract class BeaconCallbackBase {

    public Context context;
    public ScanConfig config;

    public BeaconCallbackBase(Context context, ScanConfig conf) {
        // Construction throws IllegalStateException while BeaconScannerHolder.instance is still
        // null.
        if (BeaconScannerHolder.instance == null) {
            throw new IllegalStateException("BLEApplication.registerApp not called yet");
        }

        this.context = context;
        this.config = conf;
    }


    public abstract Pair<ScanConfigDefault, String> loadConfig();
}
