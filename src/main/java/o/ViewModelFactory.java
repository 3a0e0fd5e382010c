package o;

import javax.inject.Provider;

/**
 * Dagger-style provider that builds a new AnimatedStateViewModel on every get() call.
 */
public final class ViewModelFactory implements ProviderFactory {
    private final Provider<NavigationDelegate> navigationDelegate;
    private final Provider<OrdersSyncHandler> ordersSyncHandler;
    private final Provider<EventLogger> eventLogger;
    private final Provider<InputValidator> inputValidator;

    private ViewModelFactory(Provider<NavigationDelegate> navigationDelegate, Provider<OrdersSyncHandler> ordersSyncHandler, Provider<EventLogger> eventLogger, Provider<InputValidator> inputValidator) {
        this.navigationDelegate = navigationDelegate;
        this.ordersSyncHandler = ordersSyncHandler;
        this.eventLogger = eventLogger;
        this.inputValidator = inputValidator;
    }

    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static ViewModelFactory create(Provider<NavigationDelegate> navigationDelegate, Provider<OrdersSyncHandler> ordersSyncHandler, Provider<EventLogger> eventLogger, Provider<InputValidator> inputValidator) {
        return new ViewModelFactory(navigationDelegate, ordersSyncHandler, eventLogger, inputValidator);
    }

    @Override
    public final Object get() {
        // Each call asks every provider for a value, so whether dependencies are shared depends on
        // how those providers are scoped.
        return new AnimatedStateViewModel(navigationDelegate.get(), ordersSyncHandler.get(), eventLogger.get(), inputValidator.get());
    }
}
