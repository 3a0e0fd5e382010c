package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.TransactionDetailP2PSenderFragment;
import o.onItemClicked;

/**
 * Binds the injector factory for TransactionDetailP2PSenderFragment through the Subcomponent
 * builder.
 */
public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PSenderFragmentInjector {
    abstract onItemClicked.ICustomTabsCallback<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PSenderFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * FragmentScoped, so scoped bindings last once per fragment instance.
     */
    @FragmentScoped
    public interface Subcomponent extends onItemClicked<TransactionDetailP2PSenderFragment> {
        interface Builder extends onItemClicked.ICustomTabsCallback<TransactionDetailP2PSenderFragment> { }
    }
}
