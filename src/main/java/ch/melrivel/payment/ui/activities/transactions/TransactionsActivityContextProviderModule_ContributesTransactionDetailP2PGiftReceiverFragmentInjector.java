/*
 * Provides Dagger Android injection for TransactionDetailP2PGiftReceiverFragment. The abstract
 * method exposes the Subcomponent's Builder as an AndroidInjector.Factory, and the Subcomponent
 * fills the fragment's injected members.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PGiftReceiverFragment;

import dagger.android.AndroidInjector;

public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PGiftReceiverFragmentInjector {
    /**
     * The parameter already implements AndroidInjector.Factory for the gift receiver fragment.
     */
    abstract AndroidInjector.Factory<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PGiftReceiverFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * Fragment scope keeps one instance of each scoped binding per subcomponent, meaning per
     * injected fragment.
     */
    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<TransactionDetailP2PGiftReceiverFragment> {
        interface Builder extends AndroidInjector.Factory<TransactionDetailP2PGiftReceiverFragment> { }
    }
}
