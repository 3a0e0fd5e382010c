/*
 * Supplies dagger.android injection for PinDefinitionEntryFragment: a fragment-scoped subcomponent
 * injects the fragment, and bindFactory offers that subcomponent's factory as the generic injector
 * factory that the activity-level setup uses to create it.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.PinDefinitionEntryFragment;

import dagger.android.AndroidInjector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesPinDefinitionEntryFragmentInjector {

    // Exposes the subcomponent factory as the injector factory for the fragment
    abstract AndroidInjector.Factory<?> bindFactory(PinDefinitionEntryFragmentSubcomponent.Factory factory);

    /**
     * Scoped bindings last as long as one subcomponent.
     */
    @FragmentScoped
    public interface PinDefinitionEntryFragmentSubcomponent extends AndroidInjector<PinDefinitionEntryFragment> {

        interface Factory extends AndroidInjector.Factory<PinDefinitionEntryFragment> {

        }

    }

}
