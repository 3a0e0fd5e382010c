/*
 * Dagger factory that builds a new AnimatedStateViewModel on every get, pulling a fresh value from
 * each of the four providers.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
    private final Provider<DescriptionProvider> navigationDelegate;
    private final Provider<OrdersSyncHandler> ordersSyncHandler;
    private final Provider<EventTracker> eventLogger;
    private final Provider<CaptureSource> inputValidator;

    /**
     * The providers are passed by position, so the argument order here must match the view model
     * constructor.
     */
    private ViewModelFactory(Provider<DescriptionProvider> navigationDelegate, Provider<OrdersSyncHandler> ordersSyncHandler, Provider<EventTracker> eventLogger, Provider<CaptureSource> inputValidator) {
        this.navigationDelegate = navigationDelegate;
        this.ordersSyncHandler = ordersSyncHandler;
        this.eventLogger = eventLogger;
        this.inputValidator = inputValidator;
    }

    public static ViewModelFactory create(Provider<DescriptionProvider> navigationDelegate, Provider<OrdersSyncHandler> ordersSyncHandler, Provider<EventTracker> eventLogger, Provider<CaptureSource> inputValidator) {
        return new ViewModelFactory(navigationDelegate, ordersSyncHandler, eventLogger, inputValidator);
    }

    @Override
    public final Object get() {
        return new AnimatedStateViewModel(navigationDelegate.get(), ordersSyncHandler.get(), eventLogger.get(), inputValidator.get());
    }
}
