/*
 * Base exception for the remote configuration module; its only constructor passes null as both the
 * code and the message.
 */
package ch.melrivel.walletapp.lib.modules.remoteconfiguration;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class RemoteConfigurationException extends AbstractModuleException
{

    private static final long serialVersionUID = -8393587472631791269L;


    protected RemoteConfigurationException()
    {
        super(null, null);
    }
}
