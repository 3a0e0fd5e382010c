/*
 * Declares the injector subcomponent for IdentificationPersonalDetailsFragment at fragment scope.
 * The abstract bind method exposes its Builder as the AndroidInjector.Factory from which injectors
 * for that fragment are created.
 */
package ch.melrivel.payment.ui.activities.identification;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class IdentificationActivityContextProviderModule_ContributesIdentificationPersonalDetailsFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(PersonalDetailsFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface PersonalDetailsFragmentSubcomponent extends AndroidInjector<IdentificationPersonalDetailsFragment> {
        interface Builder extends AndroidInjector.Factory<IdentificationPersonalDetailsFragment> {}
    }
}
