/*
 * Declares the Dagger Android binding that supplies an injector factory for BankLoadMoneyFragment,
 * exposing the @FragmentScoped Builder's Factory as a wildcard AndroidInjector.Factory.
 */
package ch.melrivel.payment.ui.activities.loadmoney.load;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class BankLoadMoneyActivityContextProviderModule_ContributesBankLoadMoneyFragmentInjector {

    abstract AndroidInjector.Factory<?> bindBankLoadMoneyFragmentInjector(Builder.Factory factory);

    @FragmentScoped
    public interface Builder extends AndroidInjector<BankLoadMoneyFragment> {

        interface Factory extends AndroidInjector.Factory<BankLoadMoneyFragment> {
        }
    }
}
