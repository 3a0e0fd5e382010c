/*
 * Dagger factory that builds a new createItem from eleven injected providers. The static
 * onMessageChannelReady is the only way to create the factory, because the constructor is private.
 * Each get() asks every provider for a value once, in field order, and passes the values
 * positionally to the createItem constructor. The factory keeps no instance of its own, so any
 * scoping depends on how the providers themselves are bound.
 */
package o;

import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionCompatApi23$Callback implements Factory {
    /**
     * The type is Object, so the compiler cannot check what is bound here. It must be whatever
     * createItem expects as its first argument.
     */
    private final Provider<Object> asBinder;
    private final Provider<MediaSessionCompatApi23> onNavigationEvent;
    private final Provider<ActionLogger> onMessageChannelReady;
    private final Provider<IMediaControllerCallback$Stub$Proxy> onRelationshipValidationResult;
    private final Provider<getAutoSizeMaxTextSize> extraCallbackWithResult;
    private final Provider<onForwardingStopped> onPostMessage;
    private final Provider<AuthManager> extraCallback;
    private final Provider<hasHeart> ICustomTabsCallback$Default;
    /**
     * Supplies the platform Vibrator service. It is passed as the ninth createItem argument.
     */
    private final Provider<Vibrator> getDefaultImpl;
    private final Provider<PlaybackStateCompatApi22> ICustomTabsCallback;
    private final Provider<setOwners> ICustomTabsCallback$Stub;
    
    private MediaSessionCompatApi23$Callback(final Provider<Object> asBinder, final Provider<MediaSessionCompatApi23> onNavigationEvent, final Provider<ActionLogger> onMessageChannelReady, final Provider<IMediaControllerCallback$Stub$Proxy> onRelationshipValidationResult, final Provider<getAutoSizeMaxTextSize> extraCallbackWithResult, final Provider<onForwardingStopped> onPostMessage, final Provider<AuthManager> extraCallback, final Provider<hasHeart> ICustomTabsCallback$Default, final Provider<Vibrator> getDefaultImpl, final Provider<PlaybackStateCompatApi22> ICustomTabsCallback, final Provider<setOwners> ICustomTabsCallback$Stub) {
        this.asBinder = asBinder;
        this.onNavigationEvent = onNavigationEvent;
        this.onMessageChannelReady = onMessageChannelReady;
        this.onRelationshipValidationResult = onRelationshipValidationResult;
        this.extraCallbackWithResult = extraCallbackWithResult;
        this.onPostMessage = onPostMessage;
        this.extraCallback = extraCallback;
        this.ICustomTabsCallback$Default = ICustomTabsCallback$Default;
        this.getDefaultImpl = getDefaultImpl;
        this.ICustomTabsCallback = ICustomTabsCallback;
        this.ICustomTabsCallback$Stub = ICustomTabsCallback$Stub;
    }
    
    /**
     * The parameter order is fixed and must match the constructor. Each providerN becomes the Nth
     * createItem argument in get().
     */
    public static MediaSessionCompatApi23$Callback onMessageChannelReady(final Provider<Object> provider, final Provider<MediaSessionCompatApi23> provider2, final Provider<ActionLogger> provider3, final Provider<IMediaControllerCallback$Stub$Proxy> provider4, final Provider<getAutoSizeMaxTextSize> provider5, final Provider<onForwardingStopped> provider6, final Provider<AuthManager> provider7, final Provider<hasHeart> provider8, final Provider<Vibrator> provider9, final Provider<PlaybackStateCompatApi22> provider10, final Provider<setOwners> provider11) {
        return new MediaSessionCompatApi23$Callback(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
    
    @Override
    public final Object get() {
        // The providers are resolved in declaration order on every call, so a provider with side
        // effects runs once per get(). The values are passed by position, so reordering fields or
        // parameters would silently change which value each createItem slot receives.
        return new createItem(this.asBinder.get(), this.onNavigationEvent.get(), this.onMessageChannelReady.get(), this.onRelationshipValidationResult.get(), this.extraCallbackWithResult.get(), this.onPostMessage.get(), this.extraCallback.get(), this.ICustomTabsCallback$Default.get(), this.getDefaultImpl.get(), this.ICustomTabsCallback.get(), this.ICustomTabsCallback$Stub.get());
    }
}
