/*
 * Dagger factory that creates a new TypefaceManager around the TypefaceRepository its provider
 * returns. The provider is called on each get, and create is the only way to obtain a factory.
 */
package common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypefaceFactory implements Factory {
    private final Provider<TypefaceRepository> repositoryProvider;

    private TypefaceFactory(Provider<TypefaceRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new TypefaceManager(this.repositoryProvider.get());
    }

    public static TypefaceFactory create(Provider<TypefaceRepository> provider) {
        return new TypefaceFactory(provider);
    }
}
