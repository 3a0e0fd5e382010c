/*
 * The abstract bindFactory takes the Builder that creates injectors for
 * DebitCardInformationFragment and returns it typed as Injector.Factory<?>; FragmentSubcomponent
 * carries the FragmentScoped annotation.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.DebitCardInformationFragment;
import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesDebitCardInformationFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<DebitCardInformationFragment> {
        interface Builder extends Injector.Factory<DebitCardInformationFragment> {}
    }
}
