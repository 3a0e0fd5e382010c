/*
 * Gives PinEntryFragment its dagger.android injector: bindFactory exposes the nested Factory as an
 * AndroidInjector.Factory, so the surrounding activity setup can build a
 * PinEntryFragmentSubcomponent and inject the fragment's dependencies.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.PinEntryFragment;

import dagger.android.AndroidInjector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesPinEntryFragmentInjector {

    // Exposes the subcomponent factory as the injector factory for the fragment
    abstract AndroidInjector.Factory<?> bindFactory(PinEntryFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings are shared within one subcomponent.
     */
    @FragmentScoped
    public interface PinEntryFragmentSubcomponent extends AndroidInjector<PinEntryFragment> {

        interface Factory extends AndroidInjector.Factory<PinEntryFragment> {

        }

    }

}
