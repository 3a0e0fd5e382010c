package core;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.PairingError;

import common.PairingRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The beacon a pairing would go to now (null: no beacon is close enough), as the tracker saw it; as a pairing
 * request, no beacon close enough means no connection to a beacon can be made.
 */
public final class PairingIntent implements PairingRequest {
    public final BeaconEntry beacon;

    public PairingIntent(BeaconEntry beacon) {
        this.beacon = beacon;
    }

    @Override
    public BeaconEntry beaconEntry() {
        return beacon;
    }

    @Override
    public PairingError error() {
        return beacon == null ? PairingError.Connection : null;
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
