/*
 * Supplies HTTP client settings from one application-scoped instance: a base URL and header map
 * set up by initialize, pinned certificates from the certificate provider, pinning on, client
 * authentication off, no key store and a 60-second timeout. initialize must run before getBaseUrl
 * or getHeaders, which return null until then. The cookie manager is not stored here; each call
 * obtains it by reflectively invoking a method on the injected target object.
 */
package o;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ApplicationScoped
public final class BaseUrlConfig implements HttpClientConfig {
    private URL baseUrl;
    private final CertificateProvider certificateSource;
    private final EnvironmentConfig config;
    private Map<String, String> headers;
    private final Object target;

    @Inject
    public BaseUrlConfig(Object obj, CertificateProvider certificateProvider, EnvironmentConfig environmentConfig) {
        this.target = obj;
        this.certificateSource = certificateProvider;
        this.config = environmentConfig;
    }

    @Override // app.HttpClientConfig
    public final void initialize() {
        // A malformed environment URL throws IllegalArgumentException here, so the header map is
        // then never created.
        setBaseUrl(this.config.baseUrl);
        // Starts empty with zero initial capacity, and getHeaders hands out this same mutable map.
        this.headers = new HashMap(0);
    }

    public final void setBaseUrl(String str) {
        try {
            // On failure the previous URL stays in place and the rejected string goes into the
            // exception message.
            this.baseUrl = new URL(str);
        } catch (MalformedURLException e) {
            StringBuilder sb = new StringBuilder("Base URL could not be created: ");
            sb.append(str);
            throw new IllegalArgumentException(sb.toString(), e);
        }
    }

    @Override // app.HttpClientConfig
    public final URL getBaseUrl() {
        return this.baseUrl;
    }

    @Override // app.HttpClientConfig
    public final KeyStore getKeyStore() {
        // No key store is offered; isClientAuthenticationEnabled likewise returns false.
        return null;
    }

    @Override // app.HttpClientConfig
    public final Certificate[] getPinnedCertificates() {
        return this.certificateSource.getCertificates();
    }

    @Override // app.HttpClientConfig
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override // app.HttpClientConfig
    public final boolean isCertificatePinningEnabled() {
        return true;
    }

    @Override // app.HttpClientConfig
    public final CookieManager getCookieManager() {
        try {
            Object target = this.target;
            try {
                // The owning class is resolved at runtime and its method is invoked reflectively.
                long uptimeMillis = SystemClock.uptimeMillis();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                // The three resolver arguments are computed from the signs of the uptime and zoom
                // controls timeout, and nothing is cached, so every call resolves and invokes
                // again.
                return (CookieManager) ((Class) ClassResolver.resolve((char) (1
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        39 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 3575))
                        .getMethod("extraCallbackWithResult", new Class[0]).invoke(target, new Object[0]);
            } catch (Throwable e) {
                // Reflective invocation wraps failures, so the underlying cause is rethrown when
                // present, otherwise the throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none; its return
            // type only lets this be written as a throw, since it never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.HttpClientConfig
    public final boolean isClientAuthenticationEnabled() {
        return false;
    }

    @Override // app.HttpClientConfig
    public final int getTimeoutSeconds() {
        return 60;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
