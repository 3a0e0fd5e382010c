/*
 * Dagger factory that builds a new LayoutRes from eight injected providers each time get() is
 * called. The static extraCallbackWithResult is the only way to create it, because the constructor
 * is private. Each provider is resolved once per get(), in field order, and its value is passed
 * positionally to the LayoutRes constructor.
 */
package o;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRes implements Factory {
    private final Provider<getAutoSizeMaxTextSize> size;
    private final Provider<PlaybackStateCompatApi22> api;
    /**
     * Both this field and object2 are typed Object, so swapping them would still compile. Their
     * order alone decides which LayoutRes parameter each one fills.
     */
    private final Provider<Object> object;
    private final Provider<Object> object2;
    private final Provider<IMediaControllerCallback$Stub$Proxy> proxy;
    private final Provider<Handler> handler;
    private final Provider<onDropForView> view;
    private final Provider<RequiresApi> requiresApi;
    
    private MenuRes(final Provider<getAutoSizeMaxTextSize> size, final Provider<PlaybackStateCompatApi22> api, final Provider<Object> object, final Provider<Object> object2, final Provider<IMediaControllerCallback$Stub$Proxy> proxy, final Provider<Handler> handler, final Provider<onDropForView> view, final Provider<RequiresApi> requiresApi) {
        this.size = size;
        this.api = api;
        this.object = object;
        this.object2 = object2;
        this.proxy = proxy;
        this.handler = handler;
        this.view = view;
        this.requiresApi = requiresApi;
    }
    
    /**
     * providerN becomes the Nth LayoutRes argument, so this order must stay in step with the
     * constructor and with get().
     */
    public static MenuRes extraCallbackWithResult(final Provider<getAutoSizeMaxTextSize> provider, final Provider<PlaybackStateCompatApi22> provider2, final Provider<Object> provider3, final Provider<Object> provider4, final Provider<IMediaControllerCallback$Stub$Proxy> provider5, final Provider<Handler> provider6, final Provider<onDropForView> provider7, final Provider<RequiresApi> provider8) {
        return new MenuRes(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
    
    @Override
    public final Object get() {
        return new LayoutRes(this.size.get(), this.api.get(), this.object.get(), this.object2.get(), this.proxy.get(), this.handler.get(), this.view.get(), this.requiresApi.get());
    }
}
