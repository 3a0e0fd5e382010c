/*
 * Exposes a FragmentScoped injector for CardTypeFragment: FragmentSubcomponent extends Injector of
 * that type, and bindFactory widens its Builder to a wildcard Injector.Factory.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.CardTypeFragment;
import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesDebitCardTypeSelectionFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<CardTypeFragment> {
        interface Builder extends Injector.Factory<CardTypeFragment> {}
    }
}
