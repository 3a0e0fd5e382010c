/*
 * Maps a pairing library error to a SmartBeacon error: the code is the prefix plus the constant's
 * name, and the message is its readable text.
 */
package ch.melrivel.walletapp.lib.modules.smartbeacon.errors;

import ch.melrivel.blepairing.PairingError;

public class SmartBeaconPairingError extends SmartBeaconError
{

    private SmartBeaconPairingError(final String code, final String message)
    {
        super(code, message);
    }

    public SmartBeaconPairingError(final PairingError stateError)
    {
        this("SmartBeaconModule.error." + stateError.name(), stateError.getHumanReadableError());
    }
}
