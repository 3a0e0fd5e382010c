package o;

import javax.inject.Provider;

public final class OrdersSyncHandlerFactory implements DependencyFactory {
    private final Provider<OrdersDescription> descriptionProvider;
    private final Provider<UserData> userDataProvider;
    private final Provider<UserDataService> userDataServiceProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<OrdersViewModel> viewModelProvider;

    private OrdersSyncHandlerFactory(Provider<OrdersDescription> provider, Provider<UserData> provider2, Provider<UserDataService> provider3, Provider<UserSession> provider4, Provider<OrdersViewModel> provider5) {
        this.descriptionProvider = provider;
        this.userDataProvider = provider2;
        this.userDataServiceProvider = provider3;
        this.userSessionProvider = provider4;
        this.viewModelProvider = provider5;
    }

    /**
     * Static entry point because the constructor is private; stores the providers without calling
     * them, so nothing is resolved until get() runs.
     */
    public static OrdersSyncHandlerFactory create(Provider<OrdersDescription> provider, Provider<UserData> provider2, Provider<UserDataService> provider3, Provider<UserSession> provider4, Provider<OrdersViewModel> provider5) {
        return new OrdersSyncHandlerFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        // Builds a new OrdersSyncHandler on every call, pulling each dependency from its provider
        // at that moment; argument order must match the handler's constructor exactly.
        return new OrdersSyncHandler(this.descriptionProvider.get(), this.userDataProvider.get(), this.userDataServiceProvider.get(), this.userSessionProvider.get(), this.viewModelProvider.get());
    }
}
