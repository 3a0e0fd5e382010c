package common;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DependentService on each get call, passing in the
 * ServiceDependency that the stored provider currently supplies.
 */
public final class DependentServiceFactory implements Factory {
    private final Provider<ServiceDependency> dependencyProvider;

    private DependentServiceFactory(final Provider<ServiceDependency> provider) {
        this.dependencyProvider = provider;
    }

    public static DependentServiceFactory create(final Provider<ServiceDependency> provider) {
        return new DependentServiceFactory(provider);
    }

    @Override
    public final Object get() {
        // The provider is asked again on every call, so two services get the same dependency only
        // if the provider returns it.
        return new DependentService(this.dependencyProvider.get());
    }
}
