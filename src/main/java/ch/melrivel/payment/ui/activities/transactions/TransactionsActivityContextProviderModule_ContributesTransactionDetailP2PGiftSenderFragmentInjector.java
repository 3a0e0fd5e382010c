/*
 * Sets up Dagger Android injection for TransactionDetailP2PGiftSenderFragment. A fragment-scoped
 * Subcomponent injects it, and its Builder acts as the factory.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.TransactionDetailP2PGiftSenderFragment;

public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PGiftSenderFragmentInjector {
    /**
     * Exposes that Builder under the AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PGiftSenderFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * Scoped objects here are created once per injected gift sender fragment.
     */
    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<TransactionDetailP2PGiftSenderFragment> {
        interface Builder extends AndroidInjector.Factory<TransactionDetailP2PGiftSenderFragment> { }
    }
}
