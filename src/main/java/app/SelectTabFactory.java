/*
 * Dagger factory that builds a TabSelection from one AlertButtonHandler provider and one Object
 * provider.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.AlertButtonHandler;

public final class SelectTabFactory implements Factory {
    private final Provider<AlertButtonHandler> alertButtonHandlerProvider;
    private final Provider<Object> objectProvider;

    @Override
    public final Object get() {
        // Each call asks both providers again and creates a new TabSelection. Nothing is cached
        // here.
        return new TabSelection(this.alertButtonHandlerProvider.get(), this.objectProvider.get());
    }

    private SelectTabFactory(Provider<AlertButtonHandler> provider, Provider<Object> provider2) {
        this.alertButtonHandlerProvider = provider;
        this.objectProvider = provider2;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory.
     */
    public static SelectTabFactory create(Provider<AlertButtonHandler> provider, Provider<Object> provider2) {
        return new SelectTabFactory(provider, provider2);
    }
}
