/*
 * Builds a ServerSyncManager on demand from MelrivelLibraryModule and an alternate socket factory
 * value. get reads the provider once per call, forwards the value to the static
 * provideServerSyncManager, and returns the module's result after a null check.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import o.ServerSyncManager;

public final class MelrivelLibraryModule_ProvideServerSyncManagerFactory implements Factory<ServerSyncManager> {
    private final MelrivelLibraryModule module;

    /**
     * Declared as Provider<Object>; this class neither inspects nor casts the value it supplies.
     */
    private final Provider<Object> alternateSocketFactoryProvider;

    public MelrivelLibraryModule_ProvideServerSyncManagerFactory(MelrivelLibraryModule module, Provider<Object> alternateSocketFactoryProvider) {
        this.module = module;
        this.alternateSocketFactoryProvider = alternateSocketFactoryProvider;
    }

    @Override
    public ServerSyncManager get() {
        return provideServerSyncManager(module, alternateSocketFactoryProvider.get());
    }

    public static MelrivelLibraryModule_ProvideServerSyncManagerFactory create(MelrivelLibraryModule module, Provider<Object> alternateSocketFactoryProvider1) {
        return new MelrivelLibraryModule_ProvideServerSyncManagerFactory(module, alternateSocketFactoryProvider1);
    }

    public static ServerSyncManager provideServerSyncManager(MelrivelLibraryModule instance, Object alternateSocketFactory1) {
        ServerSyncManager serverSyncManager = instance.provideServerSyncManager(alternateSocketFactory1);
        // A null from the module counts as a wiring error: injection stops here with this fixed
        // message, and dependents never receive null.
        if (serverSyncManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return serverSyncManager;
    }
}
