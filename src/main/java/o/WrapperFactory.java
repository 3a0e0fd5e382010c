/*
 * Dagger factory that builds a new createFromParcel around the value from the injected provider
 * each time it is asked.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapperFactory implements Factory {
    private final Provider<MediaBrowserCompat$ServiceBinderWrapper> provider;

    private WrapperFactory(Provider<MediaBrowserCompat$ServiceBinderWrapper> provider) {
        this.provider = provider;
    }

    /**
     * Dagger's generated code calls this instead of the private constructor.
     */
    public static WrapperFactory create(Provider<MediaBrowserCompat$ServiceBinderWrapper> provider) {
        return new WrapperFactory(provider);
    }

    @Override
    public final Object get() {
        // Builds a fresh instance on every call and reads the provider each time, so nothing is
        // cached here.
        return new createFromParcel(provider.get());
    }
}
