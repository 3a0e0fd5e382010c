package o;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether this device can detect payment beacons (Bluetooth LE). */
public final class BeaconConfig {
    private final Context context;

    public BeaconConfig(Context context) {
        this.context = context;
    }

    public boolean isBeaconSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
