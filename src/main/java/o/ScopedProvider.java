/*
 * Wraps a provider so its result is computed once and then reused by every caller, using
 * double-checked locking on a volatile field. A private sentinel marks the unset state, so even a
 * null result is cached.
 */
package o;

import dagger.Lazy;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    private ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        Object uninitialized = UNINITIALIZED;
        // This unlocked read lets every call after the first skip synchronization.
        Object result = instance;
        if (result == uninitialized) {
            synchronized (this) {
                result = instance;
                if (result == uninitialized) {
                    result = provider.get();
                    // The provider may call back into this object on the same thread. The re-read
                    // catches a value stored by such a nested call, and a differing result is
                    // rejected.
                    Object current = instance;
                    boolean z = current != UNINITIALIZED;
                    if (z && current != result) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Scoped provider was invoked recursively returning different results: ");
                        stringBuilder.append(current);
                        stringBuilder.append(" & ");
                        stringBuilder.append(result);
                        stringBuilder.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(stringBuilder.toString());
                    }
                    instance = result;
                    // The delegate is dropped once the value is stored, so it and whatever it
                    // references can be released.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    public static <P extends Provider<T>, T> Provider<T> scoped(P p) {
        // Wrapping is skipped for an existing ScopedProvider, which avoids a second caching layer.
        if (p instanceof ScopedProvider) {
            return p;
        }
        return new ScopedProvider<>(p);
    }

    public static <P extends Provider<T>, T> Lazy<T> lazy(P p) {
        if (p instanceof Lazy) {
            return (Lazy) p;
        }

        return new ScopedProvider<>(p);
    }
}
