/*
 * Backend configuration with fixed production values: logging, debug mode and the mock backend are
 * off, certificates are not renewed, the timeout is 300 seconds and the environment name is
 * constant. The injected context is not stored.
 */
package app;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.issuing.walletapp.common.CertificateRenewalMode;

import javax.inject.Inject;

public final class ProductionBackendConfig implements BackendConfig {
    @Inject
    ProductionBackendConfig(@ApplicationContext Context context) {
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public boolean isMockBackendEnabled() {
        return false;
    }

    @Override
    public CertificateRenewalMode getCertificateRenewalMode() {
        return CertificateRenewalMode.NONE;
    }

    @Override
    public boolean isProduction() {
        return true;
    }

    @Override
    public int getTimeoutSeconds() {
        return 300;
    }

    @Override
    public String getEnvironmentName() {
        return "prod-appstore";
    }

    /**
     * SCHEME has its own base URL, and every other BaseUrlType value falls to the default branch's
     * issuer URL.
     */
    @Override
    public String getBaseUrl(BaseUrlType baseUrlType) {
        switch (baseUrlType) {
            case SCHEME: {
                return "https://scheme.wallet.example/";
            }
            default: {
                return "https://issuer.wallet.example/";
            }
        }
    }

    /**
     * The install, initialize and configuration hooks are empty here, so calling them in any order
     * has no effect.
     */
    @Override
    public void installDebugTools() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void configureLogging() {
    }

    @Override
    public void configureBackend(BackendRoot backendRoot) {
    }
}
