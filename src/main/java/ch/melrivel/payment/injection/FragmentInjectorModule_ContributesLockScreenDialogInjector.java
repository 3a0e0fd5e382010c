package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;

import common.Injector;

/**
 * Binds the fragment-scoped subcomponent factory that injects LockScreenDialog, so each dialog
 * instance gets its own graph.
 */
public abstract class FragmentInjectorModule_ContributesLockScreenDialogInjector {
    private FragmentInjectorModule_ContributesLockScreenDialogInjector() {
    }

    abstract Injector.InjectorFactory<?> bindFactory(LockScreenDialogSubcomponent.Factory builder);

    @FragmentScoped
    public interface LockScreenDialogSubcomponent extends Injector<LockScreenDialog> {

        interface Factory extends Injector.InjectorFactory<LockScreenDialog> {
        }
    }
}
