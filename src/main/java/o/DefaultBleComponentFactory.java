package o;

import android.content.Context;

import core.BleComponentFactory;

/**
 * The beacon detection's components: the elapsed-realtime clock and the scanner over the platform LE scanner.
 */
public final class DefaultBleComponentFactory implements BleComponentFactory {
    @Override
    public Clock createClock() {
        return new ElapsedRealtimeClock();
    }

    @Override
    public core.BleScanner createScanner(Context context, EventLogger paymentHubContext) {
        return new BleScanner(context, paymentHubContext);
    }
}
