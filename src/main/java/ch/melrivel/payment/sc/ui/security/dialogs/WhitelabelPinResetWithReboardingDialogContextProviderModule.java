/*
 * Dagger module that supplies the context of the PIN reset dialog with reboarding for
 * UIContext-qualified injections.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class WhitelabelPinResetWithReboardingDialogContextProviderModule {

    @Provides
    @UIContext
    public static Context provideContext(WhitelabelPinResetWithReboardingDialog view) {
        return view.getContext();
    }
}
