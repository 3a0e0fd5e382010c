/*
 * A Dagger Factory: each call to get() builds a new ProvidedListener from the injected provider's
 * current ListenerDependency.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerProvider implements Factory {
    private final Provider<ListenerDependency> provider;

    private ListenerProvider(Provider<ListenerDependency> provider) {
        this.provider = provider;
    }

    public static ListenerProvider create(Provider<ListenerDependency> provider) {
        return new ListenerProvider(provider);
    }

    @Override
    public final Object get() {
        return new ProvidedListener(this.provider.get());
    }
}
