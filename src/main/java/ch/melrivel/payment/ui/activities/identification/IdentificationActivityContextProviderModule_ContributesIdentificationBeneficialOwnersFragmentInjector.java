/*
 * Declares the injector subcomponent for IdentificationBeneficialOwnersFragment at fragment scope.
 * The abstract bind method exposes its Builder as the AndroidInjector.Factory from which injectors
 * for that fragment are created.
 */
package ch.melrivel.payment.ui.activities.identification;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment;

import dagger.android.AndroidInjector;

public abstract class IdentificationActivityContextProviderModule_ContributesIdentificationBeneficialOwnersFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(BeneficialOwnersFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface BeneficialOwnersFragmentSubcomponent extends AndroidInjector<IdentificationBeneficialOwnersFragment> {
        interface Builder extends AndroidInjector.Factory<IdentificationBeneficialOwnersFragment> {}
    }
}
