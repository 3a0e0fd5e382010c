/*
 * Dagger factory that creates a new InjectedService on each get(). It pulls a fresh value from
 * each of three providers (an untyped dependency, the ServiceOwner and the ServiceOptions) and
 * passes them in that order. Because the constructor is private, create() is the only entry point,
 * and its argument order must match the fields.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectedServiceFactory implements Factory {
    private final Provider<Object> dependencyProvider;
    private final Provider<ServiceOwner> ownerProvider;
    private final Provider<ServiceOptions> optionsProvider;

    private InjectedServiceFactory(Provider<Object> provider, Provider<ServiceOwner> provider2, Provider<ServiceOptions> provider3) {
        this.dependencyProvider = provider;
        this.ownerProvider = provider2;
        this.optionsProvider = provider3;
    }

    public static InjectedServiceFactory create(Provider<Object> provider, Provider<ServiceOwner> provider2, Provider<ServiceOptions> provider3) {
        return new InjectedServiceFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        return new InjectedService(this.dependencyProvider.get(), this.ownerProvider.get(), this.optionsProvider.get());
    }
}
