/*
 * Dagger factory that builds a new IconUriService on each get call. It takes one value from each
 * of its three providers in order: an untyped value, the SettingsStore and the ApiService. Values
 * are fetched at get time, so the providers, not this class, decide whether instances are shared.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconUriFactory implements Factory {
    private final Provider<Object> valueProvider;
    private final Provider<SettingsStore> longProvider;
    private final Provider<ApiService> apiProvider;

    @Override
    public final Object get() {
        Object value = this.valueProvider.get();
        SettingsStore longValue = this.longProvider.get();
        ApiService api = this.apiProvider.get();
        return new IconUriService(value, longValue, api);
    }

    private IconUriFactory(Provider<Object> valueProvider, Provider<SettingsStore> longProvider, Provider<ApiService> apiProvider) {
        this.valueProvider = valueProvider;
        this.longProvider = longProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Static creation method; the constructor is private.
     */
    public static IconUriFactory create(Provider<Object> valueProvider, Provider<SettingsStore> longProvider, Provider<ApiService> apiProvider) {
        return new IconUriFactory(valueProvider, longProvider, apiProvider);
    }
}
