/*
 * Dagger factory that creates a new RetrofitProvider on each get call from the current
 * HttpClientFactory and BackendConfig. The two providers are queried in that order and their
 * values are passed straight to the injected constructor, which copies the base URL at that
 * moment.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProviderFactory implements Factory {
    private final Provider<HttpClientFactory> clientFactoryProvider;
    private final Provider<BackendConfig> configProvider;

    @Override
    public final Object get() {
        HttpClientFactory clientFactory = this.clientFactoryProvider.get();
        BackendConfig config = this.configProvider.get();
        return new RetrofitProvider(clientFactory, config);
    }

    private RetrofitProviderFactory(Provider<HttpClientFactory> clientFactoryProvider, Provider<BackendConfig> configProvider) {
        this.clientFactoryProvider = clientFactoryProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static creation method; the constructor is private.
     */
    public static RetrofitProviderFactory create(Provider<HttpClientFactory> clientFactoryProvider, Provider<BackendConfig> configProvider) {
        return new RetrofitProviderFactory(clientFactoryProvider, configProvider);
    }
}
