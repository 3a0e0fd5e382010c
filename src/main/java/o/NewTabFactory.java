/*
 * Dagger factory that builds a new NewTabHandler on each get call, querying each of its four
 * providers once per call in the order owners, models, resources and destroy handler, which is the
 * handler's constructor parameter order.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTabFactory implements Factory {
    private final Provider<OwnerStore> ownersProvider;
    private final Provider<ViewModelSource> modelsProvider;
    private final Provider<StyleableRes> resProvider;
    private final Provider<DestroyHandler> destroyProvider;

    public static NewTabFactory create(Provider<OwnerStore> provider, Provider<ViewModelSource> provider2, Provider<StyleableRes> provider3, Provider<DestroyHandler> provider4) {
        return new NewTabFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        return new NewTabHandler((OwnerStore) this.ownersProvider.get(), (ViewModelSource) this.modelsProvider.get(), (StyleableRes) this.resProvider.get(), (DestroyHandler) this.destroyProvider.get());
    }

    /**
     * Providers are only stored here; nothing is fetched until get, and instances come only from
     * create.
     */
    private NewTabFactory(Provider<OwnerStore> provider, Provider<ViewModelSource> provider2, Provider<StyleableRes> provider3, Provider<DestroyHandler> provider4) {
        this.ownersProvider = provider;
        this.modelsProvider = provider2;
        this.resProvider = provider3;
        this.destroyProvider = provider4;
    }
}
