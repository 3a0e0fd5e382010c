/*
 * A Dagger factory that creates a new TaskQueue on each get(), using whatever QueueStore the
 * provider returns at that moment.
 */
package common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueFactory implements Factory {
    private final Provider<QueueStore> storeProvider;

    /**
     * Instances are only created through create, which wraps the given provider.
     */
    private QueueFactory(Provider<QueueStore> provider) {
        this.storeProvider = provider;
    }

    public static QueueFactory create(Provider<QueueStore> provider) {
        return new QueueFactory(provider);
    }

    @Override
    public final Object get() {
        return new TaskQueue(this.storeProvider.get());
    }
}
