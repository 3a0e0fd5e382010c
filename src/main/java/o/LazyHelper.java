package o;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger's DoubleCheck.lazy under the name ActionBarOverlayLayoutFactory calls.
 */
public final class LazyHelper {
    private LazyHelper() {
    }

    public static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
