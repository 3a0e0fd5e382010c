package common;

import android.util.Pair;

/**
 * Where a pairing takes its beacon from: the pairing request of the moment (the beacon close enough now, or
 * why there is none) with the state that led to it, for the pairing log.
 */
public interface BeaconRequestSource {
    Pair<PairingRequest, String> nextRequest();
}
