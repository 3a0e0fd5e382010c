/*
 * Dagger factory that builds a new MessageHandler on each get call. It takes one value from each
 * of its two providers at that moment, so each handler gets whatever those providers supply then.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageFactory implements Factory {
    private final Provider<Object> objectProvider;
    private final Provider<VisibilityListener> listenerProvider;

    private MessageFactory(Provider<Object> provider, Provider<VisibilityListener> listenerProvider) {
        objectProvider = provider;
        this.listenerProvider = listenerProvider;
    }

    /**
     * This is the only way to obtain an instance, because the constructor is private.
     */
    public static MessageFactory create(Provider<Object> provider, Provider<VisibilityListener> provider1) {
        return new MessageFactory(provider, provider1);
    }

    @Override
    public final Object get() {
        Object o1 = objectProvider.get();
        VisibilityListener listener = listenerProvider.get();
        return new MessageHandler(o1, listener);
    }
}
