/*
 * Base error for the SmartBeacon module. It hands a code and message, optionally with a cause,
 * straight to ModuleError, and subclasses supply fixed codes.
 */
package ch.melrivel.walletapp.lib.modules.smartbeacon.errors;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class SmartBeaconError extends ModuleError
{
    private static final long serialVersionUID = 8117990853531640361L;


    public SmartBeaconError(final String code, final String message)
    {
        super(code, message);
    }

    public SmartBeaconError(final String code, final String message, final Throwable cause)
    {
        super(code, message, cause);
    }


}
