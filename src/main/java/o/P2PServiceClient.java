package o;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

import java.util.UUID;

/**
 * The P2P module's calls that the handler requests make; each answer arrives through the given
 * callback, and a call that can't start throws P2PModuleException.
 */
public interface P2PServiceClient {
    void fetchSettings(ResultCallback<P2PSettingsResponse> callback) throws P2PModuleException;

    void fetchSessionDestroyed(ResultCallback<P2PSettingsResponse> callback) throws P2PModuleException;

    void postStatusEvent(UUID requestId, String message, ResultCallback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    void postShuffleStatus(UUID requestId, String message, ResultCallback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    void fetchUuidStatus(UUID requestId, ResultCallback<P2PUpdateStatusResponse> callback) throws P2PModuleException;

    void fetchVolumeInfo(UUID requestId, ResultCallback<P2PUpdateStatusResponse> callback) throws P2PModuleException;
}
