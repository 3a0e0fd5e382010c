/*
 * Prepares a RequestConfig.Builder for one caching type. It starts from the ClientConfig entry
 * that matches the type, or from an empty builder, and attaches a size-limited disk cache for the
 * asset and non-asset types. It then turns logging off, adds a default interceptor and session
 * state only where none exist, and applies timeouts. For non-HTTP URLs it also installs
 * keystore-based trust and key managers unless the connection uses custom trust, and adds
 * certificate pins when the connection is pinned. createSession is a separate later step that
 * attaches a session handshake.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.ClientCachingType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.ssl.helpers.UrlHelper;

import java.io.File;
import java.net.URL;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ClientCacheSetup {
    private final ClientConfig config;
    public final RequestConfig.Builder requestConfig;

    public ClientCacheSetup(ClientConfig clientConfig, ClientCachingType clientCachingType) throws BackendModuleException {
        RequestConfig builder;
        this.config = clientConfig;
        switch (clientCachingType) {
            case ASSET_CACHING:
                builder = clientConfig.assetConfig;
                if (builder == null) {
                    this.requestConfig = new RequestConfig.Builder();
                } else {
                    this.requestConfig = new RequestConfig.Builder(builder);
                }
                // 200 MiB
                this.requestConfig.cache = new DiskCache(new File(this.config.appContext.context.getApplicationContext().getCacheDir(), "assetCache"), 209715200L);
                break;
            case NON_ASSET_CACHING:
                builder = clientConfig.nonAssetConfig;
                if (builder == null) {
                    this.requestConfig = new RequestConfig.Builder();
                } else {
                    this.requestConfig = new RequestConfig.Builder(builder);
                }
                // 50 MiB
                this.requestConfig.cache = new DiskCache(new File(this.config.appContext.context.getApplicationContext().getCacheDir(), "nonAssetCache"), 52428800L);
                break;
            // This branch attaches no disk cache of its own.
            default:
                builder = clientConfig.defaultConfig;
                if (builder == null) {
                    this.requestConfig = new RequestConfig.Builder();
                    break;
                }
                this.requestConfig = new RequestConfig.Builder(builder);
                break;
        }
        this.requestConfig.logging = false;
        // ClientObserver is added only when the list is empty, so a config that already supplies
        // interceptors keeps them and gets no observer.
        if (this.requestConfig.interceptors.isEmpty()) {
            this.requestConfig.interceptors.add(new ClientObserver(this.config));
        }
        configureTimeouts();
        if (this.requestConfig.sessionStates.isEmpty()) {
            this.requestConfig.sessionStates.add(new SessionState());
        }
        URL url = this.config.connection.getUrl();
        // Plain HTTP URLs skip both trust setup and pinning.
        if (!UrlHelper.INSTANCE.isUrlProtocolHttp(url)) {
            if (!this.config.connection.isCustomTrust()) {
                KeyStore keyStore = this.config.connection.getKeyStore();
                new TrustHelper();
                this.requestConfig.setTrustManagers(TrustHelper.trustManagers(keyStore), TrustHelper.keyManagers(keyStore));
            }
            if (this.config.connection.isPinned()) {
                CertificatePinSet certificatePinner = CertificatePinning.certificatePinner(this.config.connection.getUrl().getHost(), this.config.connection.getCertificates());
                RequestConfig.Builder requestBuilder = this.requestConfig;
                // The stored pinningState is dropped only when the new pin set differs from the
                // current one under a null-safe comparison; identical pins keep it.
                if (!Intrinsics.areEqual(certificatePinner, requestBuilder.certificatePinner)) {
                    requestBuilder.pinningState = null;
                }
                requestBuilder.certificatePinner = certificatePinner;
            }
        }
    }

    final void configureTimeouts() {
        // One seconds value sets both the connect and read timeouts; for example, 30 gives a
        // 30-second limit on each.
        int timeoutSeconds = this.config.connection.getTimeoutSeconds();
        this.requestConfig.connectTimeout = TimeoutUtils.checkDuration("timeout", (long) timeoutSeconds, TimeUnit.SECONDS);
        this.requestConfig.readTimeout = TimeoutUtils.checkDuration("timeout", (long) timeoutSeconds, TimeUnit.SECONDS);
    }

    /**
     * Replaces any session already on the builder with one built from the connection's current
     * session info.
     */
    public final void createSession() {
        this.requestConfig.session = new SessionHandshake(this.config.connection.getSessionInfo());
    }
}
