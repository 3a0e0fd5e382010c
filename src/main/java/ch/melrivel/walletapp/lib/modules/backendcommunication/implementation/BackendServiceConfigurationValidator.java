package ch.melrivel.walletapp.lib.modules.backendcommunication.implementation;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleInvalidConfigException;

import java.security.cert.Certificate;

import o.ConnectionConfig;

/**
 * Checks a backend configuration before requests are sent with it: it needs a base URL, a timeout
 * that is not negative and, when pinning is on, certificates to pin.
 */
public enum BackendServiceConfigurationValidator {
    INSTANCE;

    public final void validate(ConnectionConfig configuration) throws BackendModuleInvalidConfigException {
        if (configuration == null) {
            throw new BackendModuleInvalidConfigException(null);
        }
        if (configuration.getBaseUrl() == null) {
            throw new BackendModuleInvalidConfigException("baseUrl");
        }
        if (configuration.getTimeout() < 0) {
            throw new BackendModuleInvalidConfigException("timeout");
        }
        Certificate[] certificates = configuration.getCertificates();
        if (configuration.isPinningEnabled() && (certificates == null || certificates.length == 0)) {
            throw new BackendModuleInvalidConfigException("certificates");
        }
    }
}
