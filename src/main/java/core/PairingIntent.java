package core;

import ch.melrivel.blepairing.BeaconEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The beacon a pairing would go to now (null: no beacon is close enough), as the tracker saw it.
 */
public final class PairingIntent {
    public final BeaconEntry beacon;

    public PairingIntent(BeaconEntry beacon) {
        this.beacon = beacon;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        if (beacon != null) {
            try {
                json.put("h", beacon.handle).put("d", beacon.deviceAddress).put("s", beacon.serviceUuid);
                if (beacon.classifier != null) {
                    json.put("r", beacon.classifier.currentRssi());
                }
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
