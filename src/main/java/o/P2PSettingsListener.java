/*
 * Result listener for P2P settings responses that also receives P2P module errors through
 * onModuleError.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

public interface P2PSettingsListener extends ResultListener<P2PSettingsResponse> {
    void onModuleError(P2PModuleException exception);
}
