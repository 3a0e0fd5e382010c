package ch.melrivel.payment.ui.activities.loadmoney.load;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.onItemClicked;

/**
 * Binds the factory that builds a scoped injector for BankLoadMoneyFragment; the method is not
 * called directly.
 */
public abstract class BankLoadMoneyActivityContextProviderModule_ContributesBankLoadMoneyFragmentInjector {

    abstract onItemClicked.ICustomTabsCallback<?> bindBankLoadMoneyFragmentInjector(Builder.Factory factory);

    @FragmentScoped
    public interface Builder extends onItemClicked<BankLoadMoneyFragment> {

        interface Factory extends onItemClicked.ICustomTabsCallback<BankLoadMoneyFragment> {
        }
    }
}
