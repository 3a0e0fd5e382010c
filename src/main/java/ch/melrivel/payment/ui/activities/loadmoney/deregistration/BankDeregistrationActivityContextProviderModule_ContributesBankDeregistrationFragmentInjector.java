package ch.melrivel.payment.ui.activities.loadmoney.deregistration;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.onItemClicked;

/**
 * Binds the factory that builds a scoped injector for BankDeregistrationFragment; the abstract
 * method is never called directly.
 */
public abstract class BankDeregistrationActivityContextProviderModule_ContributesBankDeregistrationFragmentInjector {

    abstract onItemClicked.ICustomTabsCallback<?> bindBankDeregistrationFragmentInjector(Builder.Factory factory);

    @FragmentScoped
    public interface Builder extends onItemClicked<BankDeregistrationFragment> {

        interface Factory extends onItemClicked.ICustomTabsCallback<BankDeregistrationFragment> {
        }
    }
}
