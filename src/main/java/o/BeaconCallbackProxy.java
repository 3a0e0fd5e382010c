/*
 * Holds context, config and the wrapped BeaconCallbackBase; scanCallback stays null until
 * setScanCallback is called.
 */
package o;

import android.content.Context;

public abstract class BeaconCallbackProxy {

    public Context context;
    public ScanConfig config;
    public ScanCallback scanCallback;
    public BeaconCallbackBase callbackBase;

    public BeaconCallbackProxy(Context context, BeaconCallbackBase callbackBase, ScanConfig config) {
        this.context = context;
        this.config = config;
        this.callbackBase = callbackBase;
    }

    public final void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }


}
