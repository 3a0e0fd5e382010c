/*
 * Injection factory that builds a new ViewWrapper on every get() from the current value of a
 * single untyped provider; instances come only from create, as the constructor is private.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewWrapperFactory implements Factory {
    private final Provider<Object> listenerProvider;

    private ViewWrapperFactory(Provider<Object> provider) {
        this.listenerProvider = provider;
    }

    public static ViewWrapperFactory create(Provider<Object> provider) {
        return new ViewWrapperFactory(provider);
    }

    @Override
    public final ViewWrapper get() {
        return new ViewWrapper(this.listenerProvider.get());
    }
}
