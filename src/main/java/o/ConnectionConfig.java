/*
 * Connection settings for the HTTP layer. HeaderInterceptor copies getHeaders into each request,
 * and ServiceCall builds request URLs from getBaseUrl.
 */
package o;

import java.net.CookieManager;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Map;

public interface ConnectionConfig {
    Certificate[] getCertificates();

    KeyStore getKeyStore();

    boolean isPinningEnabled();

    Map<String, String> getHeaders();

    URL getBaseUrl();

    CookieManager getCookieManager();

    int getTimeout();

    boolean isLoggingEnabled();
}
