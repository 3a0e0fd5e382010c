/*
 * Dagger factory that builds a new ContentDescriptionService on each get(). It passes in a
 * DrawableLoader, a NougatFlusher and a TextService, each taken from its provider at that moment.
 * create is the only way to construct the factory, and it just stores the three providers without
 * calling them.
 */
package o;

import common.DrawableLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDescriptionFactory implements Factory<ContentDescriptionService> {
    private final Provider<DrawableLoader> drawableProvider;
    private final Provider<NougatFlusher> nougatsProvider;
    private final Provider<TextService> textProvider;

    private ContentDescriptionFactory(Provider<DrawableLoader> provider, Provider<NougatFlusher> provider2, Provider<TextService> provider3) {
        this.drawableProvider = provider;
        this.nougatsProvider = provider2;
        this.textProvider = provider3;
    }

    public static ContentDescriptionFactory create(Provider<DrawableLoader> provider, Provider<NougatFlusher> provider2, Provider<TextService> provider3) {
        return new ContentDescriptionFactory(provider, provider2, provider3);
    }

    @Override
    public final ContentDescriptionService get() {
        // Arguments follow the service constructor's order: drawable loader, then NougatFlusher,
        // then text service.
        return new ContentDescriptionService(this.drawableProvider.get(), this.nougatsProvider.get(), this.textProvider.get());
    }
}
