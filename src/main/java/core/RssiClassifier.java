package core;

/**
 * Classifies a beacon's RSSI readings as close or not; -200 and -1 mark "no reading yet".
 */
public abstract class RssiClassifier {
    protected double currentRssi = -200.0d;
    protected long lastUpdate = -1L;

    /** Takes one reading at the given time; returns whether the beacon now counts as close. */
    public abstract boolean update(long time, int rssi);

    public final synchronized long lastUpdateTime() {
        return lastUpdate;
    }

    public final synchronized double currentRssi() {
        return currentRssi;
    }
}
