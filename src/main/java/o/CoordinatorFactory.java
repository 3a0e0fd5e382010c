package o;

import android.os.Handler;

import javax.inject.Provider;

/**
 * Builds a new Coordinator on every get(), reading each of the nine providers in turn, so scoping
 * is decided by the providers rather than by this factory.
 */
public final class CoordinatorFactory implements ObjectFactory {
    private final Provider<Object> primaryObjectProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<Object> secondaryObjectProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<EventDispatcher> eventDispatcherProvider;
    private final Provider<StateSerializer> stateSerializerProvider;
    private final Provider<ConnectionManager> connectionManagerProvider;

    /**
     * Fields keep the constructor's argument order, and get() passes them to Coordinator in that
     * same order. The two Object providers differ only by position, so swapping them would compile
     * but hand Coordinator the wrong objects.
     */
    private CoordinatorFactory(Provider<Object> primaryObjectProvider, Provider<SessionStore> provider, Provider<ConfigRepository> configRepositoryProvider, Provider<Object> secondaryObjectProvider, Provider<ErrorReporter> provider2, Provider<Handler> handlerProvider, Provider<EventDispatcher> eventDispatcherProvider, Provider<StateSerializer> stateSerializerProvider, Provider<ConnectionManager> provider3) {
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

    public static CoordinatorFactory create(Provider<Object> provider, Provider<SessionStore> provider2, Provider<ConfigRepository> provider3, Provider<Object> provider4, Provider<ErrorReporter> provider5, Provider<Handler> provider6, Provider<EventDispatcher> provider7, Provider<StateSerializer> provider8, Provider<ConnectionManager> provider9) {
        return new CoordinatorFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public final Object get() {
        // Argument order must match the Coordinator constructor exactly; each provider is asked
        // once per call.
        return new Coordinator(this.primaryObjectProvider.get(), this.sessionStoreProvider.get(), this.configRepositoryProvider.get(), this.secondaryObjectProvider.get(), this.errorReporterProvider.get(), this.handlerProvider.get(), this.eventDispatcherProvider.get(), this.stateSerializerProvider.get(), this.connectionManagerProvider.get());
    }
}
