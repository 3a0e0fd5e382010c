/*
 * Declares Dagger Android injection for TransactionHistoryFragmentWithPaging. A fragment-scoped
 * Subcomponent fills its injected members, and the Builder acts as its injector factory.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.transactions.history.fragments.TransactionHistoryFragmentWithPaging;

import dagger.android.AndroidInjector;

public abstract class TransactionsActivityContextProviderModule_ContributesTransactionHistoryFragmentWithPagingInjector {
    /**
     * Exposes the Subcomponent's Builder as the paging history fragment's AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionHistoryFragmentWithPagingInjector.Subcomponent.Builder builder
    );

    /**
     * Scoped bindings are created once per history fragment instance, inside its own subcomponent.
     */
    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<TransactionHistoryFragmentWithPaging> {

        interface Builder extends AndroidInjector.Factory<TransactionHistoryFragmentWithPaging> { }
    }
}
