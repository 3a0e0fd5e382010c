/*
 * Dagger factory that builds a new ContextResources from the provider's Context on each get()
 * call. Instances come only from create(), because the constructor is private.
 */
package o;

import android.content.Context;

import app.ContextResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
    private final Provider<Context> contextProvider;

    private ContextServiceFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextServiceFactory create(Provider<Context> provider) {
        return new ContextServiceFactory(provider);
    }

    @Override
    public final Object get() {
        return new ContextResources(this.contextProvider.get());
    }
}
