package o;

import ch.melrivel.blepairing.BeaconEntry;

import java.util.Comparator;
import java.util.Map;

/**
 * Holds the {@link BeaconFilter#beacons} map of {@link BeaconEntry}s, a clock and the listener set through
 * {@link BeaconFilter#setListener}.
 */
abstract class BeaconFilter implements BeaconFilterListener {
    protected BeaconListener listener;
    protected final Map<String, BeaconEntry> beacons;
    protected Clock clock;

    BeaconFilter(Map<String, BeaconEntry> beaconMap, Clock clock) {
        this.beacons = beaconMap;
        this.clock = clock;
    }

    /**
     * Sets the listener.
     *
     * @param listener The listener
     */
    @Override
    public final void setListener(BeaconListener listener) {
        this.listener = listener;
    }


    /**
     * Orders entries by current RSSI, strongest first.
     */
    protected static final class RssiComparator implements Comparator<BeaconEntry> {
        @Override
        public int compare(final BeaconEntry o1, final BeaconEntry o2) {
            // Arguments are swapped so a higher RSSI sorts first; Double.compare keeps NaN
            // ordering consistent.
            return Double.compare(o2.rssiFilter.getCurrentRssi(), o1.rssiFilter.getCurrentRssi());
        }
    }
}
