/*
 * Placeholder provider whose real provider is installed later through setDelegate. get forwards to
 * that provider and throws IllegalStateException until one is set. A second setDelegate call on
 * the same factory also throws.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelegateFactory<T> implements Factory<T> {
    private Provider<T> delegate;

    @Override
    public final T get() {
        Provider<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }

    public static <T> void setDelegate(Provider<T> provider, Provider<T> provider2) {
        // The first argument must be a DelegateFactory, or this cast throws ClassCastException.
        DelegateFactory factory = (DelegateFactory) provider;
        if (factory.delegate != null) {
            throw new IllegalStateException();
        }
        factory.delegate = provider2;
    }
}
