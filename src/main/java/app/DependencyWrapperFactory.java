/*
 * Dependency-injection factory that takes one value from its provider on each get() and wraps it
 * in a new DependencyWrapper. The constructor is private, so create is the only entry point.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyWrapperFactory implements Factory {
    private final Provider<Object> provider;

    private DependencyWrapperFactory(Provider<Object> provider) {
        this.provider = provider;
    }

    public static DependencyWrapperFactory create(Provider<Object> objectProvider) {
        return new DependencyWrapperFactory(objectProvider);
    }

    @Override
    public Object get() {
        return new DependencyWrapper(this.provider.get());
    }
}
