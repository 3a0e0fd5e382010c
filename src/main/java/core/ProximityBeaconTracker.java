package core;

import ch.melrivel.blepairing.BeaconEntry;

import java.util.Map;

import o.Clock;

/**
 * Tracks the beacons of the detection's map (guarded by its monitor): each reading goes to the beacon's
 * classifier; the beacon with the strongest signal is the closest, and a reading that its classifier finds
 * close on the closest beacon means the phone is held to it.
 */
public final class ProximityBeaconTracker extends BeaconTracker {
    private final Map<String, BeaconEntry> beacons;
    private final Clock clock;
    private boolean running;
    private BeaconEntry closest;

    public ProximityBeaconTracker(Map<String, BeaconEntry> beacons, Clock clock) {
        this.beacons = beacons;
        this.clock = clock;
    }

    @Override
    public synchronized void start() {
        running = true;
    }

    @Override
    public synchronized void stop() {
        running = false;
        closest = null;
    }

    @Override
    public void onRssi(int rssi, BeaconEntry beaconEntry) {
        BeaconEntry strongest = null;
        boolean close;
        synchronized (this) {
            if (!running) {
                return;
            }
            long now = clock.now();
            beaconEntry.history.seen(now);
            close = beaconEntry.classifier.update(now, rssi);
            synchronized (beacons) {
                for (BeaconEntry entry : beacons.values()) {
                    if (entry.classifier != null && entry.classifier.lastUpdateTime() >= 0
                            && (strongest == null || entry.classifier.currentRssi() > strongest.classifier.currentRssi())) {
                        strongest = entry;
                    }
                }
            }
            closest = strongest;
        }
        if (listener != null) {
            listener.onBeaconUpdated(beaconEntry);
            listener.onClosestBeaconChanged(strongest);
            if (close && strongest == beaconEntry) {
                listener.onBeaconInCloseProximity(beaconEntry);
            }
        }
    }

    @Override
    public synchronized PairingIntent getPairingIntent() {
        return new PairingIntent(closest);
    }
}
