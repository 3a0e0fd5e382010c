/*
 * Provides the dagger.android injector for StartTwoFactorAuthenticationFragment: the nested
 * Factory builds a fragment-scoped TwoFactorAuthFragmentSubcomponent, and bindFactory exposes it
 * as a generic AndroidInjector.Factory for the activity's injection setup to use.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.StartTwoFactorAuthenticationFragment;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesTwoFactorAuthFragmentInjector {

    // Exposes the subcomponent factory as the injector factory for the fragment
    abstract AndroidInjector.Factory<?> bindFactory(TwoFactorAuthFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface TwoFactorAuthFragmentSubcomponent extends AndroidInjector<StartTwoFactorAuthenticationFragment> {

        interface Factory extends AndroidInjector.Factory<StartTwoFactorAuthenticationFragment> {

        }

    }

}
