/*
 * A Dagger factory that creates a new NetworkErrorPresenter on each get call. It fetches the
 * Handler, Context, StringResources, OverlayMode, activity lifecycle callbacks and
 * AnalyticsService from their providers at call time.
 */
package o;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBarVisibilityCallbackFactory implements Factory {
    private final Provider<Handler> handlerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsService> storeProvider;
    private final Provider<OverlayMode> modeProvider;
    private final Provider<Application.ActivityLifecycleCallbacks> callbacksProvider;
    private final Provider<StringResources> resolverProvider;

    /**
     * The providers land in fields whose names don't follow this order: the third
     * (StringResources) goes to resolverProvider and the sixth (AnalyticsService) goes to
     * storeProvider. get then passes them to the presenter in this same argument order.
     */
    public static ActionBarVisibilityCallbackFactory create(Provider<Handler> provider, Provider<Context> provider2, Provider<StringResources> provider3, Provider<OverlayMode> provider4, Provider<Application.ActivityLifecycleCallbacks> provider5, Provider<AnalyticsService> provider6) {
        return new ActionBarVisibilityCallbackFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    private ActionBarVisibilityCallbackFactory(Provider<Handler> provider, Provider<Context> provider2, Provider<StringResources> provider3, Provider<OverlayMode> provider4, Provider<Application.ActivityLifecycleCallbacks> provider5, Provider<AnalyticsService> provider6) {
        this.handlerProvider = provider;
        this.contextProvider = provider2;
        this.resolverProvider = provider3;
        this.modeProvider = provider4;
        this.callbacksProvider = provider5;
        this.storeProvider = provider6;
    }

    @Override
    public final Object get() {
        // No provider is wrapped in DoubleCheck, so whether repeated get calls share dependencies
        // depends on each provider's own scoping.
        return new NetworkErrorPresenter(this.handlerProvider.get(), this.contextProvider.get(), this.resolverProvider.get(), this.modeProvider.get(), this.callbacksProvider.get(), this.storeProvider.get());
    }
}
