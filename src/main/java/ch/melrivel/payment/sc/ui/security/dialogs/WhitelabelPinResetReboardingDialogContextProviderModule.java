/*
 * Dagger module that binds the UIContext-qualified Context to the context of the reboarding PIN
 * reset dialog it receives.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

import common.WhitelabelPinResetReboardingDialog;

@Module
public abstract class WhitelabelPinResetReboardingDialogContextProviderModule {

    @Provides
    @UIContext
    public static Context provideContext(WhitelabelPinResetReboardingDialog view) {
        return view.getContext();
    }
}
