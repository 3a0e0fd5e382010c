/*
 * Holds the injector for NewPinEntryDialog, listed in FragmentInjectorModule: a fragment-scoped
 * subcomponent plus an abstract binding of its typed factory to AndroidInjector.Factory<?>.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesNewPinEntryDialogInjector {
    private FragmentInjectorModule_ContributesNewPinEntryDialogInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(NewPinEntryDialogSubcomponent.Factory builder);

    /**
     * Factory.create(dialog) returns an injector whose inject call fills that one dialog's
     * members.
     */
    @FragmentScoped
    public interface NewPinEntryDialogSubcomponent extends AndroidInjector<NewPinEntryDialog> {

        interface Factory extends AndroidInjector.Factory<NewPinEntryDialog> {
        }
    }
}
