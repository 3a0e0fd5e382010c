/*
 * Dagger factory that creates a new AppDialogFragment on every get() call, reading the Context and
 * DialogState from its two providers at call time rather than when the factory is built.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDialogFragmentFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DialogState> stateProvider;

    private AppDialogFragmentFactory(Provider<Context> contextProvider, Provider<DialogState> stateProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    public static AppDialogFragmentFactory create(Provider<Context> contextProvider, Provider<DialogState> stateProvider) {
        return new AppDialogFragmentFactory(contextProvider, stateProvider);
    }

    @Override
    public final Object get() {
        return new AppDialogFragment(this.contextProvider.get(), this.stateProvider.get());
    }
}
