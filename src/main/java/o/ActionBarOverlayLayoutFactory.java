/*
 * A Dagger factory that builds a new VisibilityController on every get call, taking each
 * dependency from its provider at that moment. The DisplayState provider is wrapped in
 * DoubleCheck.lazy, so the controller gets a Lazy that resolves the DisplayState only on first use
 * and then keeps it.
 */
package o;

import android.content.Context;
import android.os.Handler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBarOverlayLayoutFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PlaybackStateCompatApi22> apiProvider;
    private final Provider<ItemCreator> itemProvider;
    private final Provider<DisplayState> lazyProvider;
    private final Provider<Handler> handlerProvider;

    public static ActionBarOverlayLayoutFactory create(Provider<Context> provider, Provider<PlaybackStateCompatApi22> provider2, Provider<DisplayState> provider3, Provider<ItemCreator> provider4, Provider<Handler> provider5) {
        return new ActionBarOverlayLayoutFactory(provider, provider2, provider3, provider4, provider5);
    }

    private ActionBarOverlayLayoutFactory(Provider<Context> provider, Provider<PlaybackStateCompatApi22> provider2, Provider<DisplayState> provider3, Provider<ItemCreator> provider4, Provider<Handler> provider5) {
        this.contextProvider = provider;
        this.apiProvider = provider2;
        this.lazyProvider = provider3;
        this.itemProvider = provider4;
        this.handlerProvider = provider5;
    }

    @Override
    public final Object get() {
        // A new Lazy is made per call, so each controller caches its own DisplayState. The other
        // four dependencies are fetched right away here.
        return new VisibilityController(this.contextProvider.get(), this.apiProvider.get(), DoubleCheck.lazy(this.lazyProvider), this.itemProvider.get(), this.handlerProvider.get());
    }
}
