/*
 * Dagger factory that wraps whatever its provider yields in a new RequiresPermission$Read on each
 * get() call, without checking for null.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictTo$Scope implements Factory {
    private final Provider<Object> provider;

    private RestrictTo$Scope(Provider<Object> provider) {
        this.provider = provider;
    }

    /**
     * Sole creation point, because the constructor is private.
     */
    public static RestrictTo$Scope onNavigationEvent(Provider<Object> provider) {
        return new RestrictTo$Scope(provider);
    }

    @Override
    public final Object get() {
        return new RequiresPermission$Read(this.provider.get());
    }
}
