package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import java.security.KeyStore;
import javax.net.ssl.TrustManager;

/**
 * Gives the trust managers for a key store (the backend module's TLS set-up).
 */
public interface TrustManagerProvider {
    TrustManager[] getTrustManagers(KeyStore keyStore) throws BackendModuleException;
}
