/*
 * Declares the per-activity injector for TransactionHistoryActivity from package o and binds its
 * factory under the wildcard factory type.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import dagger.android.AndroidInjector;

import o.TransactionHistoryActivity;

public abstract class ActivityInjectorModule_ContributesTransactionsActivityInjector {
    private ActivityInjectorModule_ContributesTransactionsActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(TransactionsActivitySubcomponent.Factory builder);

    /**
     * The name says Transactions, but the injected type is TransactionHistoryActivity.
     */
    @ActivityScoped
    public interface TransactionsActivitySubcomponent extends AndroidInjector<TransactionHistoryActivity> {

        interface Factory extends AndroidInjector.Factory<TransactionHistoryActivity> {
        }
    }
}
