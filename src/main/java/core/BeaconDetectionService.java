package core;

import android.content.Context;
import android.util.Pair;

import common.BeaconRequestSource;
import common.PairingRequest;

import o.EventLogger;

/**
 * A beacon detection service: what it runs on, where it reports, and the beacon it would pair with now,
 * with its state for the log; the beacon pairing takes its requests from it.
 */
public abstract class BeaconDetectionService implements BeaconRequestSource {
    protected final Context context;
    protected final EventLogger paymentHub;

    protected BeaconDetectionService(Context context, EventLogger paymentHub) {
        this.context = context;
        this.paymentHub = paymentHub;
    }

    public abstract Pair<PairingIntent, String> getPairingIntentWithState();

    @Override
    public Pair<PairingRequest, String> nextRequest() {
        Pair<PairingIntent, String> intent = getPairingIntentWithState();
        return new Pair<>(intent.first, intent.second);
    }
}
