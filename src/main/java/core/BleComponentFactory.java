package core;

import android.content.Context;

import o.Clock;
import o.EventLogger;

/**
 * Makes the beacon detection's time source and scanner.
 */
public interface BleComponentFactory {
    Clock createClock();

    BleScanner createScanner(Context context, EventLogger paymentHubContext);
}
