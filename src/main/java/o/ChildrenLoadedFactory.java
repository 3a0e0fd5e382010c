/*
 * Dagger factory that builds a new ChildrenLoadedService on every get call, passing it the current
 * value of its one provider; create is the only way to get an instance.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildrenLoadedFactory implements Factory {
    private final Provider<Object> provider;

    @Override
    public final Object get() {
        Object value = this.provider.get();
        return new ChildrenLoadedService(value);
    }

    private ChildrenLoadedFactory(Provider<Object> provider) {
        this.provider = provider;
    }

    public static ChildrenLoadedFactory create(Provider<Object> provider) {
        return new ChildrenLoadedFactory(provider);
    }
}
