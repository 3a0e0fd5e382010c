/*
 * Dagger factory that builds a LocalRepository from the LocalDataSource its provider supplies,
 * asking the provider again on every get call.
 */
package o;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory {
    private final Provider<LocalDataSource> provider;

    private LocalRepositoryFactory(Provider<LocalDataSource> provider) {
        this.provider = provider;
    }

    public static LocalRepositoryFactory create(Provider<LocalDataSource> provider) {
        return new LocalRepositoryFactory(provider);
    }

    @Override
    public final Object get() {
        return new LocalRepository(this.provider.get());
    }
}
