/*
 * Injection factory that holds four providers and builds a new ValidateCustomAction from their
 * current values each time get is called.
 */
package app;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.AuthManager;

public final class ValidateActionFactory implements Factory {
    private final Provider<LayoutConfig> layoutRes;
    private final Provider<LongSource> longProvider;
    private final Provider<AuthManager> authManager;
    private final Provider<MediaControllerProxy> proxyProvider;

    private ValidateActionFactory(Provider<LayoutConfig> layoutRes, Provider<LongSource> longProvider, Provider<AuthManager> authManager, Provider<MediaControllerProxy> proxyProvider) {
        this.layoutRes = layoutRes;
        this.longProvider = longProvider;
        this.authManager = authManager;
        this.proxyProvider = proxyProvider;
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static ValidateActionFactory create(Provider<LayoutConfig> layoutRes, Provider<LongSource> longProvider, Provider<AuthManager> authManager, Provider<MediaControllerProxy> proxyProvider) {
        return new ValidateActionFactory(layoutRes, longProvider, authManager, proxyProvider);
    }

    @Override
    public final Object get() {
        // The argument order must match ValidateCustomAction's constructor; each get call asks
        // every provider again.
        return new ValidateCustomAction(layoutRes.get(), longProvider.get(), authManager.get(), proxyProvider.get());
    }
}
