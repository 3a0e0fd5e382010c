/*
 * Returns a TwlDatabase by passing the value from contextProvider to
 * MelrivelLibraryModule.provideTwlDatabase. This class holds no database itself, so each get call
 * reaches the module again. Whether the same database object comes back is up to the module.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MelrivelLibraryModule_ProvideTwlDatabaseFactory implements Factory<TwlDatabase> {
    private final MelrivelLibraryModule module;

    private final Provider<Object> contextProvider;

    public MelrivelLibraryModule_ProvideTwlDatabaseFactory(MelrivelLibraryModule module, Provider<Object> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TwlDatabase get() {
        // The context value is fetched first; if contextProvider throws, the module method is
        // never called.
        return provideTwlDatabase(module, contextProvider.get());
    }

    public static MelrivelLibraryModule_ProvideTwlDatabaseFactory create(MelrivelLibraryModule module, Provider<Object> contextProvider1) {
        return new MelrivelLibraryModule_ProvideTwlDatabaseFactory(module, contextProvider1);
    }

    public static TwlDatabase provideTwlDatabase(MelrivelLibraryModule instance, Object context1) {
        TwlDatabase database = instance.provideTwlDatabase(context1);
        if (database == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return database;
    }
}
