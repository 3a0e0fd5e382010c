/*
 * Dagger factory that holds four providers and builds a new DeviceConfigManager on every get call,
 * with no caching, so any scoping is left to the component that uses it. create is the only way to
 * build the factory because the constructor is private. Its parameter order (logger, user data
 * repository, response publisher, session manager) is the order in which get reads the providers
 * and passes their values.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigManagerFactory implements Factory {
    private final Provider<RequestLogger> requestLoggerProvider;
    private final Provider<PlaybackStateCompatApi22> responsePublisherProvider;
    private final Provider<PipHintTrackerKt> sessionManagerProvider;
    private final Provider<Object> userDataRepositoryProvider;

    private DeviceConfigManagerFactory(Provider<RequestLogger> requestLoggerProvider, Provider<Object> userDataRepositoryProvider, Provider<PlaybackStateCompatApi22> responsePublisherProvider, Provider<PipHintTrackerKt> sessionManagerProvider) {
        this.requestLoggerProvider = requestLoggerProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.responsePublisherProvider = responsePublisherProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static DeviceConfigManagerFactory create(Provider<RequestLogger> requestLoggerProvider, Provider<Object> userDataRepositoryProvider, Provider<PlaybackStateCompatApi22> responsePublisherProvider, Provider<PipHintTrackerKt> sessionManagerProvider) {
        return new DeviceConfigManagerFactory(requestLoggerProvider, userDataRepositoryProvider, responsePublisherProvider, sessionManagerProvider);
    }

    @Override
    public final Object get() {
        // Each provider's get runs here once per call, so a provider failure surfaces when the
        // manager is requested, not when the factory is created.
        return new DeviceConfigManager(this.requestLoggerProvider.get(), this.userDataRepositoryProvider.get(), this.responsePublisherProvider.get(), this.sessionManagerProvider.get());
    }
}
