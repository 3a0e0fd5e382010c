/*
 * Declares the injector subcomponent for IdentificationAddressFragment at fragment scope. The
 * abstract bind method exposes its Builder as the AndroidInjector.Factory that creates injectors
 * for that fragment.
 */
package ch.melrivel.payment.ui.activities.identification;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment;

import dagger.android.AndroidInjector;

public abstract class IdentificationActivityContextProviderModule_ContributesIdentificationAddressFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(AddressFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface AddressFragmentSubcomponent extends AndroidInjector<IdentificationAddressFragment> {
        interface Builder extends AndroidInjector.Factory<IdentificationAddressFragment> {}
    }
}
