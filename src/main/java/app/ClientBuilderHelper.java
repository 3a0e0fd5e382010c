/*
 * Sets up an OkHttp client builder for one backend service and one caching type from the service's
 * ConnectionConfig. After construction, prepare applies the configured timeouts, default headers
 * and certificate pins to the builder field, which remains package-visible for any further setup.
 */
package app;

import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.ClientCachingType;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import o.ConnectionConfig;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * Starts the HTTP client of one caching type for a backend service and applies the service's
 * configuration to it: timeouts, default headers and certificate pinning.
 */
final class ClientBuilderHelper {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final BackendServiceImpl service;
    final ClientCachingType cachingType;

    ClientBuilderHelper(BackendServiceImpl service, ClientCachingType cachingType) {
        this.service = service;
        this.cachingType = cachingType;
    }

    void prepare() {
        ConnectionConfig configuration = service.configuration;
        int timeout = configuration.getTimeout();
        // A timeout of zero or less leaves OkHttp's default timeouts in place. A value of 30, for
        // example, sets both the connect and read timeouts to 30 seconds.
        if (timeout > 0) {
            builder.connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS);
        }
        final Map<String, String> headers = configuration.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            // Request.Builder.header replaces any header of the same name, so each request carries
            // exactly the configured value for these keys.
            builder.addInterceptor(chain -> {
                okhttp3.Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
                return chain.proceed(request.build());
            });
        }
        if (configuration.isPinningEnabled()) {
            CertificatePinner.Builder pins = new CertificatePinner.Builder();
            // Every certificate's pin is added for the base URL's host. With several certificates,
            // a connection passes when any one of them matches.
            for (Certificate certificate : configuration.getCertificates()) {
                pins.add(configuration.getBaseUrl().getHost(), CertificatePinner.pin(certificate));
            }
            builder.certificatePinner(pins.build());
        }
    }
}
