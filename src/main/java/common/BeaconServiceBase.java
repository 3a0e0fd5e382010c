package common;

import android.content.Context;

import o.EventLogger;

/**
 * A beacon pairing service: what it runs on, where it takes its beacons from and where it reports, the
 * listener of its progress, and the app's foreground state it follows.
 */
public abstract class BeaconServiceBase implements ServiceRegistry.AppStateListener {
    public final Context context;
    public final BeaconRequestSource requestSource;
    public final EventLogger tracker;
    public PairingProgressListener progressListener;

    protected BeaconServiceBase(Context context, BeaconRequestSource requestSource, EventLogger tracker) {
        this.context = context;
        this.requestSource = requestSource;
        this.tracker = tracker;
    }
}
