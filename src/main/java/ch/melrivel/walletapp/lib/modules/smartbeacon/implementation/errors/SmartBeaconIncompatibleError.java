/*
 * Error for an incompatible beacon; both constructors use one fixed code and differ only in the
 * message.
 */
package ch.melrivel.walletapp.lib.modules.smartbeacon.implementation.errors;

import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError;

public class SmartBeaconIncompatibleError extends SmartBeaconError
{

    private static final long serialVersionUID = 7094302522535000033L;


    /**
     * Falls back to a fixed message about offline payment and a version mismatch.
     */
    public SmartBeaconIncompatibleError()
    {
        this("Offline payment is not possible with v1 of the beacon and v3 of the lib.");
    }


    public SmartBeaconIncompatibleError(final String errorMessage)
    {
        super("SmartBeaconModule.error.IncompatibleBeacon", errorMessage);
    }
}
