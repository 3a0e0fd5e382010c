/*
 * Declares the Dagger Android injector for TransactionDetailBnplFragment, with a fragment-scoped
 * Subcomponent that injects its members.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailBnplFragment;

import dagger.android.AndroidInjector;

public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailBnplFragmentInjector {
    /**
     * Exposes the Subcomponent's Builder as the fragment's AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailBnplFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * Scoped bindings live once per injected fragment instance.
     */
    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<TransactionDetailBnplFragment> {

        interface Builder extends AndroidInjector.Factory<TransactionDetailBnplFragment> { }
    }
}
