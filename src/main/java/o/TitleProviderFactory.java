/*
 * Injection factory whose get builds a new TitleService on each call, wrapping the repository
 * fetched from the stored provider at that moment rather than at construction.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleProviderFactory implements Factory {
    private final Provider<TitleRepository> provider;

    private TitleProviderFactory(Provider<TitleRepository> provider) {
        this.provider = provider;
    }

    public static TitleProviderFactory of(Provider<TitleRepository> provider) {
        return new TitleProviderFactory(provider);
    }

    @Override 
    public final Object get() {
        return new TitleService(this.provider.get());
    }
}
