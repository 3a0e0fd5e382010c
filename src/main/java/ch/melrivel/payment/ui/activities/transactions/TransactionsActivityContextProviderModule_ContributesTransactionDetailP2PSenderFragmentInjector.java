/*
 * Declares the Dagger Android injector for TransactionDetailP2PSenderFragment. Its fragment-scoped
 * Subcomponent performs member injection, and the Builder provides the factory.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.TransactionDetailP2PSenderFragment;

public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PSenderFragmentInjector {
    /**
     * Makes the Subcomponent's Builder available as an AndroidInjector.Factory for the sender
     * fragment.
     */
    abstract AndroidInjector.Factory<?> bindInjector(
            TransactionsActivityContextProviderModule_ContributesTransactionDetailP2PSenderFragmentInjector.Subcomponent.Builder builder
    );

    /**
     * One subcomponent is built per injected sender fragment.
     */
    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<TransactionDetailP2PSenderFragment> {
        interface Builder extends AndroidInjector.Factory<TransactionDetailP2PSenderFragment> { }
    }
}
