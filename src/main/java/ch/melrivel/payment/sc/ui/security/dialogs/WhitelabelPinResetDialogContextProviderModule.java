package ch.melrivel.payment.sc.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

import shared.ContextHolder;

@Module
public abstract class WhitelabelPinResetDialogContextProviderModule {

    /**
     * Takes any ContextHolder and provides its context under the UIContext qualifier.
     */
    @Provides
    @UIContext
    public static Context provideContext(ContextHolder view) {
        return view.getContext();
    }
}
