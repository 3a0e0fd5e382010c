/*
 * Singleton check for plain http URLs, ignoring case, so "HTTP" matches and "https" does not.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.ssl.helpers;

import java.net.URL;

public enum UrlHelper {
    INSTANCE;

    private static final String PROTOCOL_HTTP = "http";

    public final boolean isUrlProtocolHttp(URL url) {
        // A null URL fails fast with IllegalArgumentException instead of returning false.
        if (url == null) {
            throw new IllegalArgumentException("URL 'null', cannot check protocol.");
        }
        return PROTOCOL_HTTP.equalsIgnoreCase(url.getProtocol());
    }
}
