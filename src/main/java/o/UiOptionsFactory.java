/*
 * A Dagger factory that builds UiOptions from six providers. create only stores the providers.
 * Each get call asks every provider for a value and constructs a new UiOptions, so whether the
 * dependencies are shared depends on the providers' scopes.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiOptionsFactory implements Factory {
    private final Provider<AnalyticsReporter> analyticsProvider;
    private final Provider<ApiErrorHandlerFactory> apiErrorHandlerFactoryProvider;
    private final Provider<Toaster> toasterProvider;
    private final Provider<Object> uiErrorHandlerFactoryProvider;
    private final Provider<SkipButtonProvider> skipButtonProvider;
    private final Provider<Context> contextProvider;

    /**
     * The constructor is private, so instances come only from create. The argument order follows
     * the UiOptions constructor.
     */
    private UiOptionsFactory(Provider<Context> contextProvider, Provider<Toaster> toasterProvider, Provider<Object> uiErrorHandlerFactoryProvider, Provider<ApiErrorHandlerFactory> apiErrorHandlerFactoryProvider, Provider<AnalyticsReporter> analyticsProvider, Provider<SkipButtonProvider> skipButtonProvider) {
        this.contextProvider = contextProvider;
        this.toasterProvider = toasterProvider;
        this.uiErrorHandlerFactoryProvider = uiErrorHandlerFactoryProvider;
        this.apiErrorHandlerFactoryProvider = apiErrorHandlerFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.skipButtonProvider = skipButtonProvider;
    }

    public static UiOptionsFactory create(Provider<Context> contextProvider, Provider<Toaster> toasterProvider, Provider<Object> uiErrorHandlerFactoryProvider, Provider<ApiErrorHandlerFactory> apiErrorHandlerFactoryProvider, Provider<AnalyticsReporter> analyticsProvider, Provider<SkipButtonProvider> skipButtonProvider) {
        return new UiOptionsFactory(contextProvider, toasterProvider, uiErrorHandlerFactoryProvider, apiErrorHandlerFactoryProvider, analyticsProvider, skipButtonProvider);
    }

    @Override
    public final Object get() {
        // Providers are queried in the order of the UiOptions constructor parameters: context,
        // toaster, UI error handler factory, API error handler factory, analytics, skip button.
        // Adding a dependency needs a new field, a new create parameter and a new argument here.
        return new UiOptions(this.contextProvider.get(), this.toasterProvider.get(), this.uiErrorHandlerFactoryProvider.get(), this.apiErrorHandlerFactoryProvider.get(), this.analyticsProvider.get(), this.skipButtonProvider.get());
    }
}
