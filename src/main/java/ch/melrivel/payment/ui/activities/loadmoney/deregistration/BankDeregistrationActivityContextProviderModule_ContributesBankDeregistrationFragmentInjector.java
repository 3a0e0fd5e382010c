/*
 * Declares the Dagger Android binding that supplies an injector factory for
 * BankDeregistrationFragment. The abstract method exposes a Builder.Factory as a wildcard
 * AndroidInjector.Factory, and the fragment's injector interface is marked @FragmentScoped.
 */
package ch.melrivel.payment.ui.activities.loadmoney.deregistration;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class BankDeregistrationActivityContextProviderModule_ContributesBankDeregistrationFragmentInjector {

    abstract AndroidInjector.Factory<?> bindBankDeregistrationFragmentInjector(Builder.Factory factory);

    @FragmentScoped
    public interface Builder extends AndroidInjector<BankDeregistrationFragment> {

        interface Factory extends AndroidInjector.Factory<BankDeregistrationFragment> {
        }
    }
}
