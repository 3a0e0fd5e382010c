package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;

import common.Injector;

/**
 * Binds the fragment-scoped subcomponent factory that injects NewPinEntryDialog, so each dialog
 * instance gets its own graph.
 */
public abstract class FragmentInjectorModule_ContributesNewPinEntryDialogInjector {
    private FragmentInjectorModule_ContributesNewPinEntryDialogInjector() {
    }

    abstract Injector.InjectorFactory<?> bindFactory(NewPinEntryDialogSubcomponent.Factory builder);

    @FragmentScoped
    public interface NewPinEntryDialogSubcomponent extends Injector<NewPinEntryDialog> {

        interface Factory extends Injector.InjectorFactory<NewPinEntryDialog> {
        }
    }
}
