package app;

import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.issuing.walletapp.common.CertificateRenewalMode;

/**
 * The backend settings of a build: where the scheme and issuer backends are, the request timeout,
 * the environment name and the logging and debug switches.
 */
public interface BackendConfig {
    boolean isLoggingEnabled();

    boolean isDebugBuild();

    boolean isMockBackendEnabled();

    CertificateRenewalMode getCertificateRenewalMode();

    boolean isProduction();

    int getTimeoutSeconds();

    String getEnvironmentName();

    String getBaseUrl(BaseUrlType baseUrlType);

    void installDebugTools();

    void initialize();

    void configureLogging();

    void configureBackend(BackendRoot backendRoot);
}
