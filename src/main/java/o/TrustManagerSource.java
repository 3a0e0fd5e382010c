/*
 * Supplies trust managers for a given key store and reports failure as a BackendModuleException.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;

public interface TrustManagerSource {
    TrustManager[] getTrustManagers(KeyStore keyStore) throws BackendModuleException;
}
