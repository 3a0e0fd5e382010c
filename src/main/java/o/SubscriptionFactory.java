/*
 * Dagger factory whose get builds a new ResultDispatcher from a ResultBroadcaster and a
 * ResultListener, asking both providers on every call. Its private constructor leaves create as
 * the only way to build the factory.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionFactory implements Factory {
    private final Provider<ResultBroadcaster> subscriptionProvider;
    private final Provider<ResultListener> listenerProvider;

    private SubscriptionFactory(Provider<ResultBroadcaster> subscriptionProvider, Provider<ResultListener> listenerProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.listenerProvider = listenerProvider;
    }

    public static SubscriptionFactory create(Provider<ResultBroadcaster> subscriptionProvider, Provider<ResultListener> listenerProvider) {
        return new SubscriptionFactory(subscriptionProvider, listenerProvider);
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The broadcaster comes first and the listener second, matching the dispatcher's
        // constructor order.
        return new ResultDispatcher(this.subscriptionProvider.get(), this.listenerProvider.get());
    }
}
