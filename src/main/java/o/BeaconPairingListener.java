/*
 * Callback contract for a pairing flow: three methods receive an ITrustedWebActivityCallback, one
 * of them returning a boolean, and a fourth receives a PairingError.
 */
package o;

import ch.melrivel.blepairing.PairingError;

public interface BeaconPairingListener {
    void ICustomTabsCallback(ITrustedWebActivityCallback iTrustedWebActivityCallback);

    void extraCallback(ITrustedWebActivityCallback iTrustedWebActivityCallback);

    void extraCallbackWithResult(PairingError pairingError);

    boolean extraCallbackWithResult(ITrustedWebActivityCallback iTrustedWebActivityCallback);
}
