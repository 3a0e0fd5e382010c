/*
 * Adapts the static NetworkingModule.provideNetworkServiceFactory call to the Factory interface.
 * get takes one untyped argument from the stored provider and passes it to the static helper,
 * which throws if the result is null. The static create and helper methods let wiring code build
 * the factory, or run the provision, without holding an instance.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.NetworkServiceFactory;

public final class NetworkingModule_ProvideNetworkServiceFactoryFactory implements Factory<NetworkServiceFactory> {
    private final Provider<Object> provider;

    public NetworkingModule_ProvideNetworkServiceFactoryFactory(Provider<Object> provider) {
        this.provider = provider;
    }

    @Override
    public NetworkServiceFactory get() {
        return provideNetworkServiceFactory(provider.get());
    }

    public static NetworkingModule_ProvideNetworkServiceFactoryFactory create(Provider<Object> provider) {
        return new NetworkingModule_ProvideNetworkServiceFactoryFactory(provider);
    }

    public static NetworkServiceFactory provideNetworkServiceFactory(Object instantTokenService) {
        NetworkServiceFactory provided = NetworkingModule.provideNetworkServiceFactory(instantTokenService);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (NetworkServiceFactory) provided;
    }
}
