/*
 * Dagger factory for StateUpdater. The private constructor leaves the static create method as the
 * only way to get one. Each get call fetches a Context, a StateView and a StateListener from their
 * providers and returns a new StateUpdater.
 */
package o;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStateFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<StateView> viewProvider;
    private final Provider<StateListener> listenerProvider;

    private UpdateStateFactory(Provider<Context> contextProvider, Provider<StateView> viewProvider, Provider<StateListener> listenerProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.listenerProvider = listenerProvider;
    }

    public static UpdateStateFactory create(Provider<Context> intpContextProvider, Provider<StateView> provider, Provider<StateListener> provider2) {
        return new UpdateStateFactory(intpContextProvider, provider, provider2);
    }

    @Override
    public final Object get() {
        // Nothing is cached here: the three providers are queried in constructor order on every
        // call.
        Context context = this.contextProvider.get();
        StateView view = this.viewProvider.get();
        StateListener listener = this.listenerProvider.get();
        return new StateUpdater(context, view, listener);
    }
}
