/*
 * Dagger factory that builds a new OrdersSyncHandler on each call to get(), taking one value from
 * each of the five providers it keeps from creation. Instances come only through the static create
 * method, since the constructor is private.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersSyncHandlerFactory implements Factory {
    private final Provider<OrderSynchronizer> descriptionProvider;
    private final Provider<TransactionFetchWorker> userDataProvider;
    private final Provider<NotificationListenerRegistry> userDataServiceProvider;
    private final Provider<OrdersInput> userSessionProvider;
    private final Provider<BalanceSource> viewModelProvider;

    private OrdersSyncHandlerFactory(Provider<OrderSynchronizer> provider, Provider<TransactionFetchWorker> provider2, Provider<NotificationListenerRegistry> provider3, Provider<OrdersInput> provider4, Provider<BalanceSource> provider5) {
        this.descriptionProvider = provider;
        this.userDataProvider = provider2;
        this.userDataServiceProvider = provider3;
        this.userSessionProvider = provider4;
        this.viewModelProvider = provider5;
    }

    /**
     * Only wraps the given providers; none of them is asked for a value until get() runs.
     */
    public static OrdersSyncHandlerFactory create(Provider<OrderSynchronizer> provider, Provider<TransactionFetchWorker> provider2, Provider<NotificationListenerRegistry> provider3, Provider<OrdersInput> provider4, Provider<BalanceSource> provider5) {
        return new OrdersSyncHandlerFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        // Every call queries all five providers again, in the constructor's argument order.
        // Whether each argument is shared or fresh depends on that provider's own binding.
        return new OrdersSyncHandler(this.descriptionProvider.get(), this.userDataProvider.get(), this.userDataServiceProvider.get(), this.userSessionProvider.get(), this.viewModelProvider.get());
    }
}
