package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.TransactionDetailP2PGiftSenderFragment;
import o.onItemClicked;

/**
 * Binds the injector factory for TransactionDetailP2PGiftSenderFragment, built by the Subcomponent
 * builder.
 */
public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PGiftSenderFragmentInjector {
    abstract onItemClicked.ICustomTabsCallback<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PGiftSenderFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * FragmentScoped, giving each fragment instance its own scoped bindings.
     */
    @FragmentScoped
    public interface Subcomponent extends onItemClicked<TransactionDetailP2PGiftSenderFragment> {
        interface Builder extends onItemClicked.ICustomTabsCallback<TransactionDetailP2PGiftSenderFragment> { }
    }
}
