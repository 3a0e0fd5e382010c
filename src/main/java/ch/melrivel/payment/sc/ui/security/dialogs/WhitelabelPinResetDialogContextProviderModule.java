package ch.melrivel.payment.sc.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

import o.PinResetChoiceDialog;

@Module
public abstract class WhitelabelPinResetDialogContextProviderModule {

    /**
     * Takes the PIN reset dialog and provides its context under the UIContext qualifier.
     */
    @Provides
    @UIContext
    public static Context provideContext(PinResetChoiceDialog view) {
        return view.getContext();
    }
}
