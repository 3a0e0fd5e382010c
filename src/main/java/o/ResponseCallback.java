/*
 * Listener with two outcomes: a ModuleError on failure or the received ConfigsResponse on success.
 */
package o;

import ch.melrivel.scheme.sdk.model.ConfigsResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface ResponseCallback
{
    void onError(final ModuleError error);
    
    void onConfigsReceived(final ConfigsResponse response);
}
