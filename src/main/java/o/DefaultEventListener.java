/*
 * Declares access to a beacon, a pairing error and a JSON form.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.PairingError;

import org.json.JSONObject;

public interface DefaultEventListener {
   BeaconEntry getBeacon();

   PairingError getError();

   JSONObject toJson();
}
