/*
 * Dagger factory that builds a new onError on each get() call from five providers. The first three
 * providers are resolved at build time and their values passed in. The last two are handed over as
 * providers, so onError decides when, or whether, to resolve them.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class onProgressUpdate implements Factory {
    private final Provider<Object> extraCallbackWithResult;
    private final Provider<IMediaControllerCallback$Stub$Proxy> extraCallback;
    private final Provider<MediaBrowserCompat$MediaBrowserImplBase$4> onNavigationEvent;
    private final Provider<dump> ICustomTabsCallback;
    private final Provider<Object> onMessageChannelReady;

    /**
     * Mind the order: the first provider is stored in onMessageChannelReady and the second in
     * extraCallbackWithResult, and get() passes onMessageChannelReady first.
     */
    private onProgressUpdate(Provider<Object> provider, Provider<Object> provider2, Provider<IMediaControllerCallback$Stub$Proxy> provider3, Provider<MediaBrowserCompat$MediaBrowserImplBase$4> provider4, Provider<dump> provider5) {
        this.onMessageChannelReady = provider;
        this.extraCallbackWithResult = provider2;
        this.extraCallback = provider3;
        this.onNavigationEvent = provider4;
        this.ICustomTabsCallback = provider5;
    }

    public static onProgressUpdate onNavigationEvent(Provider<Object> provider, Provider<Object> provider2, Provider<IMediaControllerCallback$Stub$Proxy> provider3, Provider<MediaBrowserCompat$MediaBrowserImplBase$4> provider4, Provider<dump> provider5) {
        return new onProgressUpdate(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        return new onError(this.onMessageChannelReady.get(), this.extraCallbackWithResult.get(), this.extraCallback.get(), this.onNavigationEvent, this.ICustomTabsCallback);
    }
}
