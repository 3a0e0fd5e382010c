/*
 * Callback for a connection request: success delivers the list of connection responses, and
 * failure delivers a module error instead.
 */
package app;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import java.util.List;

public interface ConnectionCallback
{
    void onConnectionsReceived(final List<UofConnectionResponse> p0);
    
    void onError(final ModuleError p0);
}
