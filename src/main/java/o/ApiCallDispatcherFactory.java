/*
 * Dagger factory that builds a new ApiCallDispatcher on each get() call from an ApiClient provider
 * and a Handler provider.
 */
package o;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiCallDispatcherFactory implements Factory {
    private final Provider<ApiClient> apiProvider;
    private final Provider<Handler> handlerProvider;

    private ApiCallDispatcherFactory(Provider<ApiClient> apiProvider, Provider<Handler> handlerProvider) {
        this.apiProvider = apiProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ApiCallDispatcherFactory create(Provider<ApiClient> apiProvider, Provider<Handler> handlerProvider) {
        return new ApiCallDispatcherFactory(apiProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so the providers' bindings decide whether the
        // client and handler are shared between dispatchers, not this factory.
        ApiClient api = this.apiProvider.get();
        return new ApiCallDispatcher(api, this.handlerProvider.get());
    }
}
