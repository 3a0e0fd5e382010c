/*
 * Declares the FragmentScoped injector for the e-banking fragment imported from the registration
 * fragments package; bindFactory takes the subcomponent's Builder and returns it as a wildcard
 * Injector.Factory.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.KobilEBankingFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesKobilEBankingFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<KobilEBankingFragment> {
        interface Builder extends Injector.Factory<KobilEBankingFragment> {}
    }
}
