/*
 * Dagger factory that builds an ActionHandler from three providers. create only stores the
 * providers. Each get call asks the repository, owner and callback providers for their values in
 * that order and passes them to a new ActionHandler. No handler is cached here.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionHandlerFactory implements Factory {
    private final Provider<ActionRepository> repositoryProvider;
    private final Provider<DialogOwner> ownerProvider;
    private final Provider<ActionHandler.Callback> callbackProvider;

    private ActionHandlerFactory(Provider<ActionRepository> repository,
            Provider<DialogOwner> owner,
            Provider<ActionHandler.Callback> callback) {
        this.repositoryProvider = repository;
        this.ownerProvider = owner;
        this.callbackProvider = callback;
    }

    public static ActionHandlerFactory create(Provider<ActionRepository> repository,
            Provider<DialogOwner> owner,
            Provider<ActionHandler.Callback> callback) {
        return new ActionHandlerFactory(repository, owner, callback);
    }

    /**
     * Returns a new ActionHandler on every call; whether its three parts are shared between
     * handlers depends on how the providers are scoped.
     */
    @Override
    public final Object get() {
        ActionRepository repository = repositoryProvider.get();
        DialogOwner dialogOwner = ownerProvider.get();
        ActionHandler.Callback callback = callbackProvider.get();
        return new ActionHandler(repository, dialogOwner, callback);
    }
}
