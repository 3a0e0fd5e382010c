/*
 * Registers how ReboardingPinResetFragment gets injected through dagger.android: the nested
 * Factory creates a fragment-scoped subcomponent for the fragment, and bindFactory publishes it
 * under the wildcard AndroidInjector.Factory type that the activity's injector setup looks up.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.ReboardingPinResetFragment;

import dagger.android.AndroidInjector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesReboardingPinResetFragmentInjector {

    // Exposes the subcomponent factory as the injector factory for the fragment
    abstract AndroidInjector.Factory<?> bindFactory(ReboardingPinResetFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface ReboardingPinResetFragmentSubcomponent extends AndroidInjector<ReboardingPinResetFragment> {

        /**
         * Adds no methods of its own; create comes from AndroidInjector.Factory.
         */
        interface Factory extends AndroidInjector.Factory<ReboardingPinResetFragment> {

        }

    }

}
