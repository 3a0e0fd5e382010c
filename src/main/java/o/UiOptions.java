/*
 * Bundles the UI context with the helpers that UI code needs: toaster, error handler factories,
 * analytics and the skip-button provider. It is a single injected holder. All fields are set once
 * in the constructor; only context and toaster are public, and the rest are package-visible.
 */
package o;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

public final class UiOptions {
    public final Context context;
    public final Toaster toaster;
    final Object uiErrorHandlerFactory;
    final ApiErrorHandlerFactory apiErrorHandlerFactory;
    final AnalyticsReporter analytics;
    final SkipButtonProvider skipButtonProvider;

    @Inject
    public UiOptions(@UIContext Context context, Toaster toasterMessage, Object uiErrorHandlerFactory, ApiErrorHandlerFactory apiErrorHandlerFactory, AnalyticsReporter analytics, SkipButtonProvider skipButtonProvider) {
        this.context = context;
        this.toaster = toasterMessage;
        this.uiErrorHandlerFactory = uiErrorHandlerFactory;
        this.apiErrorHandlerFactory = apiErrorHandlerFactory;
        this.analytics = analytics;
        this.skipButtonProvider = skipButtonProvider;
    }
}
