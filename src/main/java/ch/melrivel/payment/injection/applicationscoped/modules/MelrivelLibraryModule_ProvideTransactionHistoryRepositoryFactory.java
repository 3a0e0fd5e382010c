/*
 * Produces TransactionHistoryRepository by passing a value from the twlDatabase provider to
 * MelrivelLibraryModule.provideTransactionHistoryRepository. Each get call follows a fixed order:
 * the provider first, then the module, then the null check in the static helper.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import o.TransactionHistoryRepository;

public final class MelrivelLibraryModule_ProvideTransactionHistoryRepositoryFactory implements Factory<TransactionHistoryRepository> {
    private final MelrivelLibraryModule module;

    /**
     * Read on every get call; any exception it throws propagates before the module is reached.
     */
    private final Provider<Object> twlDatabaseProvider;

    public MelrivelLibraryModule_ProvideTransactionHistoryRepositoryFactory(MelrivelLibraryModule module, Provider<Object> twlDatabaseProvider) {
        this.module = module;
        this.twlDatabaseProvider = twlDatabaseProvider;
    }

    @Override
    public TransactionHistoryRepository get() {
        return provideTransactionHistoryRepository(module, twlDatabaseProvider.get());
    }

    public static MelrivelLibraryModule_ProvideTransactionHistoryRepositoryFactory create(MelrivelLibraryModule module, Provider<Object> twlDatabaseProvider1) {
        return new MelrivelLibraryModule_ProvideTransactionHistoryRepositoryFactory(module, twlDatabaseProvider1);
    }

    public static TransactionHistoryRepository provideTransactionHistoryRepository(MelrivelLibraryModule instance, Object twlDatabase1) {
        TransactionHistoryRepository repository = instance.provideTransactionHistoryRepository(twlDatabase1);
        // Null is rejected here, so the repository's consumers never receive null; the
        // NullPointerException carries the fixed message below.
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }
}
