/*
 * Dependency-injection factory for ApiUriHandler. Each get() call takes one value from each
 * provider, the client first and then the resolver, and passes both to a new handler.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUriHandlerFactory implements Factory {
    private final Provider<ApiClient> apiProvider;
    private final Provider<UriResolver> uriProvider;

    private ApiUriHandlerFactory(Provider<ApiClient> apiProvider, Provider<UriResolver> uriProvider) {
        this.apiProvider = apiProvider;
        this.uriProvider = uriProvider;
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    public static ApiUriHandlerFactory create(Provider<ApiClient> apiProvider, Provider<UriResolver> uriProvider) {
        return new ApiUriHandlerFactory(apiProvider, uriProvider);
    }

    @Override
    public Object get() {
        return new ApiUriHandler(this.apiProvider.get(), this.uriProvider.get());
    }
}
