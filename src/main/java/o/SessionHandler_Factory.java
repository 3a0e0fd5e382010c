/*
 * Dagger factory that stores four providers and builds a SessionHandler from them on each get()
 * call.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHandler_Factory implements Factory {
    private final Provider<TokenStore> tokenStoreProvider;

    private final Provider<ViewStateRepository> viewStateRepositoryProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Private, so instances come only through create.
     */
    private SessionHandler_Factory(Provider<TokenStore> provider, Provider<ViewStateRepository> provider2, Provider<ApiService> provider3, Provider<AnalyticsTracker> provider4) {
        this.tokenStoreProvider = provider;
        this.viewStateRepositoryProvider = provider2;
        this.apiServiceProvider = provider3;
        this.analyticsTrackerProvider = provider4;
    }

    public static SessionHandler_Factory create(Provider<TokenStore> provider, Provider<ViewStateRepository> provider2, Provider<ApiService> provider3, Provider<AnalyticsTracker> provider4) {
        return new SessionHandler_Factory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // Asks every provider for a value on each call and builds a new SessionHandler every time,
        // with no caching; because Factory is used raw, the return type is Object.
        return new SessionHandler(this.tokenStoreProvider.get(), this.viewStateRepositoryProvider.get(), this.apiServiceProvider.get(), this.analyticsTrackerProvider.get());
    }
}
