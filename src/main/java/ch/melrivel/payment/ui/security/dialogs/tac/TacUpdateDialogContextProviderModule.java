package ch.melrivel.payment.ui.security.dialogs.tac;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class TacUpdateDialogContextProviderModule {

    /**
     * Provides the terms update dialog's context under the UIContext qualifier.
     */
    @Provides
    @UIContext
    public static Context provideContext(TacUpdateDialog view) {
        return view.getContext();
    }
}
