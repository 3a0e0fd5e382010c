/*
 * Dagger factory that builds a fresh SeekToHandler on each get, querying each of its four
 * providers once per call in the order api, owners, service and result handler, which is the
 * handler's constructor parameter order. Instances come only from create, and the constructor
 * stores the providers without calling any.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekToFactory implements Factory {
    private final Provider<PlaybackStateCompatApi22> apiProvider;
    private final Provider<OwnerStore> ownersProvider;
    private final Provider<EmptyResponseService> serviceProvider;
    private final Provider<ResultHandler> resultProvider;

    public static SeekToFactory create(Provider<PlaybackStateCompatApi22> provider, Provider<OwnerStore> provider2, Provider<EmptyResponseService> provider3, Provider<ResultHandler> provider4) {
        return new SeekToFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        return new SeekToHandler(this.apiProvider.get(), (OwnerStore) this.ownersProvider.get(), (EmptyResponseService) this.serviceProvider.get(), (ResultHandler) this.resultProvider.get());
    }

    private SeekToFactory(Provider<PlaybackStateCompatApi22> provider, Provider<OwnerStore> provider2, Provider<EmptyResponseService> provider3, Provider<ResultHandler> provider4) {
        this.apiProvider = provider;
        this.ownersProvider = provider2;
        this.serviceProvider = provider3;
        this.resultProvider = provider4;
    }
}
