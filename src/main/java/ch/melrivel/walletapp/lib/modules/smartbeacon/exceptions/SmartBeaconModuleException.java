/*
 * Exception for the SmartBeacon module that carries an error code and a message, with an optional
 * cause, all passed unchanged to AbstractModuleException.
 */
package ch.melrivel.walletapp.lib.modules.smartbeacon.exceptions;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class SmartBeaconModuleException extends AbstractModuleException
{
    private static final long serialVersionUID = 6373823593957117196L;

    public SmartBeaconModuleException( final String errorCode, final String message )
    {
        super(errorCode, message);
    }


    /**
     * Keeps the original failure in the cause chain.
     */
    public SmartBeaconModuleException( final String errorCode, final String message, final Throwable cause )
    {
        super(errorCode, message, cause);
    }
}
