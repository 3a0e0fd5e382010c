/*
 * Dagger factory for MediaLifecycleHandler. Each get pulls a context, an activity lifecycle
 * callbacks object and an ExtrasRepository from their providers. It passes them, in that order, to
 * a new handler, so every call yields a separate instance. The constructor is private, so create
 * is the only way to obtain a factory.
 */
package common;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaFactory implements Factory {
    private final Provider<Application.ActivityLifecycleCallbacks> lifecycleCallbacksProvider;
    private final Provider<ExtrasRepository> extrasProvider;
    private final Provider<Context> contextProvider;

    /**
     * Parameters map to fields by position (context, lifecycle callbacks, extras), not by the
     * order the fields are declared.
     */
    private MediaFactory(Provider<Context> provider, Provider<Application.ActivityLifecycleCallbacks> provider2, Provider<ExtrasRepository> provider3) {
        this.contextProvider = provider;
        this.lifecycleCallbacksProvider = provider2;
        this.extrasProvider = provider3;
    }

    @Override
    public final Object get() {
        return new MediaLifecycleHandler(this.contextProvider.get(), this.lifecycleCallbacksProvider.get(), this.extrasProvider.get());
    }

    public static MediaFactory create(Provider<Context> provider, Provider<Application.ActivityLifecycleCallbacks> provider2, Provider<ExtrasRepository> provider3) {
        return new MediaFactory(provider, provider2, provider3);
    }
}
