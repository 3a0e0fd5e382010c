package ch.melrivel.blepairing;

import core.RssiClassifier;

/**
 * Smooths the readings (each new one weighs 30%) and counts the beacon as close once the smoothed RSSI
 * reaches the threshold while the signal is not falling.
 */
final class SlopeRSSIClassifier extends RssiClassifier {
    private final float threshold;

    SlopeRSSIClassifier(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public synchronized boolean update(long time, int rssi) {
        double previous = currentRssi;
        currentRssi = lastUpdate < 0 ? rssi : previous * 0.7d + rssi * 0.3d;
        boolean rising = lastUpdate < 0 || currentRssi >= previous;
        lastUpdate = time;
        return rising && currentRssi >= threshold;
    }
}
