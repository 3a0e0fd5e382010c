package o;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PaymentDataBuilderFactory on every get(), reading each of the nine providers in turn, so scoping
 * is decided by the providers rather than by this factory.
 */
public final class CoordinatorFactory implements Factory {
    private final Provider<Object> primaryObjectProvider;
    private final Provider<PaymentSigner> sessionStoreProvider;
    private final Provider<PaymentPreferences> configRepositoryProvider;
    private final Provider<Object> secondaryObjectProvider;
    private final Provider<SignerFactory> errorReporterProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<PaymentAnalytics> eventDispatcherProvider;
    private final Provider<PaymentLimits> stateSerializerProvider;
    private final Provider<BeaconConfig> connectionManagerProvider;

    /**
     * Fields keep the constructor's argument order, and get() passes them to the PaymentDataBuilderFactory in that
     * same order. The two Object providers differ only by position, so swapping them would compile
     * but hand the PaymentDataBuilderFactory the wrong objects.
     */
    private CoordinatorFactory(Provider<Object> primaryObjectProvider, Provider<PaymentSigner> provider, Provider<PaymentPreferences> configRepositoryProvider, Provider<Object> secondaryObjectProvider, Provider<SignerFactory> provider2, Provider<Handler> handlerProvider, Provider<PaymentAnalytics> eventDispatcherProvider, Provider<PaymentLimits> stateSerializerProvider, Provider<BeaconConfig> provider3) {
        this.primaryObjectProvider = primaryObjectProvider;
        sessionStoreProvider = provider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.secondaryObjectProvider = secondaryObjectProvider;
        errorReporterProvider = provider2;
        this.handlerProvider = handlerProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.stateSerializerProvider = stateSerializerProvider;
        connectionManagerProvider = provider3;
    }

    public static CoordinatorFactory create(Provider<Object> provider, Provider<PaymentSigner> provider2, Provider<PaymentPreferences> provider3, Provider<Object> provider4, Provider<SignerFactory> provider5, Provider<Handler> provider6, Provider<PaymentAnalytics> provider7, Provider<PaymentLimits> provider8, Provider<BeaconConfig> provider9) {
        return new CoordinatorFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public final Object get() {
        // Argument order must match the PaymentDataBuilderFactory constructor exactly; each provider is asked
        // once per call.
        return new DefaultPaymentServiceListener.PaymentDataBuilderFactory(this.primaryObjectProvider.get(), this.sessionStoreProvider.get(), this.configRepositoryProvider.get(), this.secondaryObjectProvider.get(), this.errorReporterProvider.get(), this.handlerProvider.get(), this.eventDispatcherProvider.get(), this.stateSerializerProvider.get(), this.connectionManagerProvider.get());
    }
}
