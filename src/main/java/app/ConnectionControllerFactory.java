/*
 * Builds a new ConnectionController on every get call from six dependencies held as Providers. The
 * constructor is private, so the static create method is the only way to get a factory. get asks
 * each Provider once per call and passes the results by position, so the Provider order given to
 * create must match the ConnectionController constructor's parameter order.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionControllerFactory implements Factory {
    /**
     * Source, settings and listener are typed only as Object, so the compiler cannot check what
     * these three Providers are bound to.
     */
    private final Provider<Object> sourceProvider;
    private final Provider<MetadataSource> metadataSourceProvider;
    private final Provider<SubscriptionService> subscriptionServiceProvider;
    private final Provider<MessageService> messageServiceProvider;
    private final Provider<Object> settingsProvider;
    private final Provider<Object> listenerProvider;

    private ConnectionControllerFactory(Provider<Object> sourceProvider, Provider<MetadataSource> metadataSourceProvider, Provider<SubscriptionService> subscriptionServiceProvider, Provider<MessageService> messageServiceProvider, Provider<Object> settingsProvider, Provider<Object> listenerProvider) {
        this.sourceProvider = sourceProvider;
        this.metadataSourceProvider = metadataSourceProvider;
        this.subscriptionServiceProvider = subscriptionServiceProvider;
        this.messageServiceProvider = messageServiceProvider;
        this.settingsProvider = settingsProvider;
        this.listenerProvider = listenerProvider;
    }

    public static ConnectionControllerFactory create(Provider<Object> sourceProvider, Provider<MetadataSource> metadataSourceProvider, Provider<SubscriptionService> subscriptionServiceProvider, Provider<MessageService> messageServiceProvider, Provider<Object> settingsProvider, Provider<Object> listenerProvider) {
        return new ConnectionControllerFactory(sourceProvider, metadataSourceProvider, subscriptionServiceProvider, messageServiceProvider, settingsProvider, listenerProvider);
    }

    @Override
    public final Object get() {
        // Every Provider is asked again on each call, so whether parts are shared between
        // controllers depends on how each Provider is bound.
        Object source = this.sourceProvider.get();
        MetadataSource metadataSource = this.metadataSourceProvider.get();
        SubscriptionService subscriptionService = this.subscriptionServiceProvider.get();
        MessageService messageService = this.messageServiceProvider.get();
        Object settings = this.settingsProvider.get();
        Object listener = this.listenerProvider.get();
        return new ConnectionController(source, metadataSource, subscriptionService, messageService, settings, listener);
    }
}
