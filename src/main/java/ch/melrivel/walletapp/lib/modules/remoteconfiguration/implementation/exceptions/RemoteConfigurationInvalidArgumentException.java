/*
 * Invalid-argument exception for remote configuration that adds nothing to its base, so it also
 * carries a null code and message.
 */
package ch.melrivel.walletapp.lib.modules.remoteconfiguration.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.remoteconfiguration.RemoteConfigurationException;

public class RemoteConfigurationInvalidArgumentException extends RemoteConfigurationException
{

    private static final long serialVersionUID = -7414913900174208962L;


    public RemoteConfigurationInvalidArgumentException()
    {
        super();
    }
}
