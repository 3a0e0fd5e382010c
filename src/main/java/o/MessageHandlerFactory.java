/*
 * Dagger factory. Each get() pulls a fresh MessageSource from the provider and wraps it in a new
 * MessageHandler, so this class caches no instance. Instances are built only through create.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHandlerFactory implements Factory {
    private final Provider<MessageSource> messageProvider;

    private MessageHandlerFactory(Provider<MessageSource> messageProvider) {
        this.messageProvider = messageProvider;
    }

    public static MessageHandlerFactory create(Provider<MessageSource> msgProvider) {
        return new MessageHandlerFactory(msgProvider);
    }

    @Override
    public final Object get() {
        // The provider is resolved on every call, not at construction time.
        MessageSource message = messageProvider.get();
        return new MessageHandler(message);
    }
}
