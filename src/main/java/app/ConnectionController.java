/*
 * Holds a connection's source, metadata source, subscription and message services, settings and
 * listener in final fields. The class declares no methods, so it only keeps these references
 * together.
 */
package app;

/**
 * Controls a connection with its source, metadata, subscriptions, messages, settings and listener.
 */
public final class ConnectionController {
    private final Object source;
    private final MetadataSource metadataSource;
    private final SubscriptionService subscriptionService;
    private final MessageService messageService;
    private final Object settings;
    private final Object listener;

    /**
     * Each argument is stored as given, without null checks.
     */
    public ConnectionController(Object source, MetadataSource metadataSource, SubscriptionService subscriptionService,
            MessageService messageService, Object settings, Object listener) {
        this.source = source;
        this.metadataSource = metadataSource;
        this.subscriptionService = subscriptionService;
        this.messageService = messageService;
        this.settings = settings;
        this.listener = listener;
    }
}
