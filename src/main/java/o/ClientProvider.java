/*
 * Assembles an HTTP client from a per-request timeout set and shared configuration. It adds body
 * logging outside release builds, optional certificate pins, a registration interceptor and, on
 * request, the injected interceptor. The registration interceptor is given this provider, so every
 * client built here reads and writes the token in the same ClientConfiguration.
 */
package o;

import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleCertificatePinningException;

import java.security.cert.Certificate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds HTTP clients with the default configuration from {@link ClientConfiguration}. A request specific timeout
 * configuration can be provided via {@link TimeoutConfig}.
 */
public final class ClientProvider {

    /**
     * Package-visible so RegistrationInterceptor can read and replace the registration token
     * stored on it.
     */
    final ClientConfiguration configuration;
    private final PauseAndPlayInterceptor interceptor;
    private final PinningConfig certificatePinner;
    private final AppEnvironment environment;

    @Inject
    public ClientProvider(ClientConfiguration configuration,
                   PauseAndPlayInterceptor interceptor,
                   PinningConfig certificatePinner,
                   AppEnvironment environment) {
        this.configuration = configuration;
        this.interceptor = interceptor;
        this.certificatePinner = certificatePinner;
        this.environment = environment;
    }

    final HttpClient createClient(TimeoutConfig timeoutConfig) {
        HttpClient.Builder builder = new HttpClient.Builder();

        // Full request and response bodies are logged only when the environment is not a release
        // build.
        if(!environment.isRelease()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level = HttpLoggingInterceptor.Level.BODY;
            builder.interceptors.add(logging);
        }

        // Each of the three timeouts is checked together with its own unit from the config.
        builder.connectTimeout = HttpUtil.checkDuration("timeout", timeoutConfig.connectTimeout,
                timeoutConfig.connectTimeUnit);
        builder.readTimeout = HttpUtil.checkDuration("timeout", timeoutConfig.readTimeout,
                timeoutConfig.readTimeUnit);
        builder.writeTimeout = HttpUtil.checkDuration("timeout", timeoutConfig.writeTimeout,
                timeoutConfig.writeTimeUnit);

        if (certificatePinner.isPinningEnabled()) {
            try {
                // The pinner is built from the host of the configured base URL and the loaded
                // certificates.
                Certificate[] certificates = certificatePinner.getCertificates();
                CertificatePinning pinner =
                        PinnerFactory.create(
                                certificatePinner.getBaseUrl().getHost(),
                                certificates);
                // A pinner that differs from the builder's current one clears the builder's route
                // database before the new pinner is stored.
                if (!Objects.equals(pinner, builder.certificatePinner)) {
                    builder.routeDatabase = null;
                }
                builder.certificatePinner = pinner;
            } catch (BackendModuleCertificatePinningException e) {
                // pinning is enabled, so a client without pins is never built
                throw new IllegalStateException("Certificate pins could not be created", e);
            }
        }

        // Added after the logging interceptor and before the optional injected one, so the list
        // order is logging, registration, injected.
        builder.interceptors.add(new RegistrationInterceptor(this));

        // The injected interceptor is added only when the config's pinCertificates flag is set,
        // independent of the pinning setup above.
        if (timeoutConfig.pinCertificates) {
            builder.interceptors.add(interceptor);
        }

        return new HttpClient(builder);
    }

    /**
     * Configuration to apply client with specific timeouts.
     */
    public static final class TimeoutConfig {
        /**
         * Each timeout pairs an amount with its own unit. pinCertificates only decides whether the
         * injected interceptor is added.
         */
        int connectTimeout;
        TimeUnit connectTimeUnit;

        int readTimeout;
        TimeUnit readTimeUnit;

        int writeTimeout;
        TimeUnit writeTimeUnit;

        boolean pinCertificates;
    }
}
