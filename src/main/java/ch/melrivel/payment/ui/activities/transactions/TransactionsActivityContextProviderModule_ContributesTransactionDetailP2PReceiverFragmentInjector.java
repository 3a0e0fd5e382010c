package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.TransactionDetailP2PReceiverFragment;
import o.onItemClicked;

/**
 * Binds the injector factory for TransactionDetailP2PReceiverFragment through the Subcomponent
 * builder.
 */
public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PReceiverFragmentInjector {
    abstract onItemClicked.ICustomTabsCallback<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PReceiverFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * FragmentScoped, so scoped bindings last once per fragment instance.
     */
    @FragmentScoped
    public interface Subcomponent extends onItemClicked<TransactionDetailP2PReceiverFragment> {
        interface Builder extends onItemClicked.ICustomTabsCallback<TransactionDetailP2PReceiverFragment> { }
    }
}
