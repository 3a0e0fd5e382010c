/*
 * Dagger module that supplies the lock screen dialog's own context wherever a UIContext-qualified
 * Context is injected.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class WhitelabelLockScreenDialogContextProviderModule {

    @Provides
    @UIContext
    public static Context provideContext(WhitelabelLockScreenDialog view) {
        return view.getContext();
    }
}
