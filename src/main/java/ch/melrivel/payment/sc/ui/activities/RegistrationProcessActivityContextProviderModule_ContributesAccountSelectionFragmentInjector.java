/*
 * Maps the nested Builder, an Injector.Factory for AccountSelectionFragment, to a wildcard
 * Injector.Factory through the abstract bindFactory; the FragmentScoped FragmentSubcomponent
 * injects that fragment type.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.AccountSelectionFragment;
import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesAccountSelectionFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<AccountSelectionFragment> {
        interface Builder extends Injector.Factory<AccountSelectionFragment> {}
    }
}
