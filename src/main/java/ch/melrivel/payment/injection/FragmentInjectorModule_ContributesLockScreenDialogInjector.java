/*
 * Declares the fragment-scoped subcomponent that injects LockScreenDialog, matching its entry in
 * FragmentInjectorModule, and binds its factory as a wildcard AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesLockScreenDialogInjector {
    private FragmentInjectorModule_ContributesLockScreenDialogInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(LockScreenDialogSubcomponent.Factory builder);

    /**
     * A fresh subcomponent per dialog instance, so scoped objects end with that dialog.
     */
    @FragmentScoped
    public interface LockScreenDialogSubcomponent extends AndroidInjector<LockScreenDialog> {

        interface Factory extends AndroidInjector.Factory<LockScreenDialog> {
        }
    }
}
