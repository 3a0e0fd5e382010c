/*
 * Binds the injector factory for EBankingFragment: its Builder, typed as Injector.Factory of that
 * fragment, is returned by bindFactory under a wildcard type, and the subcomponent is
 * FragmentScoped.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.EBankingFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesEBankingFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<EBankingFragment> {
        interface Builder extends Injector.Factory<EBankingFragment> {}
    }
}
