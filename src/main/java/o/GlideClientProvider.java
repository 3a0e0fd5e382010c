/*
 * Supplies an HTTP client for Glide image loading, based on the backend module registered in
 * ModuleRegistry. It returns null when that module is not a DefaultBackendClient, or when building
 * a client throws BackendModuleException.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.ClientCachingType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.okhttp.OkHttpClientConnectionPool;
import kotlin.jvm.internal.Intrinsics;

public final class GlideClientProvider {
    public static HttpClient getGlideClient() {
        // If lookup yields null or another BackendClient type, the instanceof check fails and the
        // method returns null.
        BackendClient backendClient = (BackendClient) ModuleRegistry.getInstance().modules.lookup(ModuleRegistry.MODULE_KEYS[4]);
        if (backendClient instanceof DefaultBackendClient) {
            DefaultBackendClient defaultClient = (DefaultBackendClient) backendClient;
            HttpClient httpClient = defaultClient.httpClient;
            // An existing client on the backend is returned as is. Otherwise a new one is built
            // but not stored back, so each call in that state builds a fresh client.
            if (httpClient == null) {
                try {
                    // The client is configured for asset caching, then enabled, and then given the
                    // connection pool from OkHttpClientConnectionPool.
                    HttpClientConfigurator configurator = new HttpClientConfigurator(defaultClient, ClientCachingType.ASSET_CACHING);
                    configurator.configure();
                    configurator.builder.enabled = true;
                    HttpClient.Builder builder = configurator.builder;
                    HttpConnectionPool client = OkHttpClientConnectionPool.INSTANCE.pool();
                    Intrinsics.checkNotNull(client, "");
                    builder.connectionPool = client;
                    httpClient = new HttpClient(builder);
                } catch (BackendModuleException e) {
                    // On failure the error is logged and httpClient stays null, so the caller
                    // receives null.
                    Logger.error("BackendModule", e, new Object[]{"Could not create an HTTP client for glide"});
                }
            }
            return httpClient;
        }
        return null;
    }
}
