/*
 * Wires dagger.android injection for SmsCodeFragment: bindFactory exposes the nested Factory as an
 * AndroidInjector.Factory, so the activity setup can create a fragment-scoped subcomponent. The
 * nested types carry the SmsEntry name while injecting SmsCodeFragment.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.SmsCodeFragment;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesSmsEntryFragmentInjector {

    // Exposes the subcomponent factory as the injector factory for the fragment
    abstract AndroidInjector.Factory<?> bindFactory(SmsEntryFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface SmsEntryFragmentSubcomponent extends AndroidInjector<SmsCodeFragment> {

        interface Factory extends AndroidInjector.Factory<SmsCodeFragment> {

        }

    }

}
