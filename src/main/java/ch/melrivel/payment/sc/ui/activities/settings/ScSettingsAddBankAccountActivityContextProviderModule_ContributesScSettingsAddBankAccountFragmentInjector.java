/*
 * Lets ScSettingsAddBankAccountFragment be injected under the add-bank-account activity:
 * bindFactory exposes the nested Factory as an AndroidInjector.Factory, and the fragment-scoped
 * subcomponent that it creates supplies the fragment's dependencies.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment;

import dagger.android.AndroidInjector;

public abstract class ScSettingsAddBankAccountActivityContextProviderModule_ContributesScSettingsAddBankAccountFragmentInjector {

    // Exposes the subcomponent factory as the injector factory for the fragment
    abstract AndroidInjector.Factory<?> bindFactory(ScSettingsAddBankAccountFragmentSubcomponent.Factory factory);

    /**
     * Objects in FragmentScoped bindings are reused only within this subcomponent.
     */
    @FragmentScoped
    public interface ScSettingsAddBankAccountFragmentSubcomponent extends AndroidInjector<ScSettingsAddBankAccountFragment> {

        interface Factory extends AndroidInjector.Factory<ScSettingsAddBankAccountFragment> {

        }

    }

}
