/*
 * Wraps MelrivelLibraryModule.provideObneVanService as a Factory. get fetches one value from the
 * alternate socket factory Provider, passes it to the static provideObneVanService and returns the
 * module's result. The static method can be called without a factory instance, and it turns a null
 * result into a NullPointerException so null never reaches the injection site.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import o.ObneVanService;

/**
 * Factory that builds a ObneVanService from the alternate socket factory, in the same way as the
 * ServerSyncManager factory.
 */
public final class MelrivelLibraryModule_ProvideObneVanServiceFactory implements Factory<ObneVanService> {
    private final MelrivelLibraryModule module;

    private final Provider<Object> alternateSocketFactoryProvider;

    public MelrivelLibraryModule_ProvideObneVanServiceFactory(MelrivelLibraryModule module, Provider<Object> alternateSocketFactoryProvider) {
        this.module = module;
        this.alternateSocketFactoryProvider = alternateSocketFactoryProvider;
    }

    @Override
    public ObneVanService get() {
        // The provider is read on every call, so whether instances are shared depends on that
        // provider and the module, not on this class.
        return provideObneVanService(module, alternateSocketFactoryProvider.get());
    }

    public static MelrivelLibraryModule_ProvideObneVanServiceFactory create(MelrivelLibraryModule module, Provider<Object> alternateSocketFactoryProvider1) {
        return new MelrivelLibraryModule_ProvideObneVanServiceFactory(module, alternateSocketFactoryProvider1);
    }

    public static ObneVanService provideObneVanService(MelrivelLibraryModule instance, Object alternateSocketFactory1) {
        ObneVanService obneVanService = instance.provideObneVanService(alternateSocketFactory1);
        if (obneVanService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return obneVanService;
    }
}
