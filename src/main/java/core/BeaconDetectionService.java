package core;

import android.content.Context;
import android.util.Pair;

/**
 * A beacon detection service: what it runs on, where it reports, and the beacon it would pair with now,
 * with its state for the log.
 */
public abstract class BeaconDetectionService {
    protected final Context context;
    protected final PaymentHubContext paymentHub;

    protected BeaconDetectionService(Context context, PaymentHubContext paymentHub) {
        this.context = context;
        this.paymentHub = paymentHub;
    }

    public abstract Pair<PairingIntent, String> getPairingIntentWithState();
}
