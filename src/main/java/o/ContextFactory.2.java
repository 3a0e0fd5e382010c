/*
 * Dagger factory that wraps whatever Context the provider yields in a new ContextHolder on every
 * get call. Instances come only from create, because the constructor is private.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ContextHolder from the provided context.
 */
public final class ContextFactory implements Factory {

    private final Provider<Context> contextProvider;

    private ContextFactory(Provider<Context> extraProvider){
        this.contextProvider = extraProvider;
    }

    public final static ContextFactory create(Provider<Context> extraProvider){
        return new ContextFactory(extraProvider);
    }

    @Override
    public final Object get() {
        return new ContextHolder(this.contextProvider.get());
    }
}
