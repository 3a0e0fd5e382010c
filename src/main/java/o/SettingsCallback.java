package o;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * The P2P settings listener of the settings requests: the settings, a module failure at call time,
 * or the service's error.
 */
public interface SettingsCallback extends P2PSettingsListener {
    void onError(ModuleError moduleError);
}
