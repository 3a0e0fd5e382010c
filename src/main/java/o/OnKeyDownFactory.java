/*
 * Dagger factory that produces a fresh OnKeyDownHandler on each get call. The handler is built
 * from one value taken from each of three providers at that moment. Callers get the factory only
 * through create, because the constructor is private.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnKeyDownFactory implements Factory {
    private final Provider<Object> objectProvider;
    private final Provider<ApiClient> apiProvider;
    private final Provider<StyleResources> styleProvider;

    private OnKeyDownFactory(Provider<Object> objectProvider, Provider<ApiClient> provider, Provider<StyleResources> styleProvider) {
        this.objectProvider = objectProvider;
        apiProvider = provider;
        this.styleProvider = styleProvider;
    }

    public static OnKeyDownFactory create(Provider<Object> provider, Provider<ApiClient> provider1, Provider<StyleResources> provider2) {
        return new OnKeyDownFactory(provider, provider1, provider2);
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor-argument order, matching the handler's parameter
        // order.
        Object o1 = objectProvider.get();
        ApiClient api = apiProvider.get();
        StyleResources res = styleProvider.get();
        return new OnKeyDownHandler(o1, api, res);
    }
}
