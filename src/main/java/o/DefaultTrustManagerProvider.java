/*
 * Builds trust managers for a given key store using the platform's default trust algorithm. A
 * missing algorithm or a key store failure is logged and becomes an SSL initialization exception.
 * getTrustManagers logs any BackendModuleException a second time and throws a fresh SSL
 * initialization exception in its place.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleSslInitializationFailedException;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class DefaultTrustManagerProvider implements TrustManagerProvider {
    @Override
    public final TrustManager[] getTrustManagers(KeyStore keyStore) throws BackendModuleException {
        try {
            return createTrustManagerFactory(keyStore).getTrustManagers();
        } catch (BackendModuleException e) {
            // Any BackendModuleException from the factory, including the one thrown below, is
            // logged here and replaced by a new SSL initialization exception.
            Logger.logError("BackendModule", e, new Object[]{"Failed to read trust store"});
            throw new BackendModuleSslInitializationFailedException();
        }
    }

    private static TrustManagerFactory createTrustManagerFactory(KeyStore keyStore) throws BackendModuleException {
        String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(defaultAlgorithm);
            // With a null key store, init falls back to the platform's default trust source
            // instead of failing.
            instance.init(keyStore);
            return instance;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Logger.logMessage("BackendModule", "Failed to create trust manager factory");
            throw new BackendModuleSslInitializationFailedException();
        }
    }
}
