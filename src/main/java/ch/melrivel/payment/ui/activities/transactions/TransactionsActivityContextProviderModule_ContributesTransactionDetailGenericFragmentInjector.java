/*
 * Wires Dagger Android injection for TransactionDetailGenericFragment. A fragment-scoped
 * Subcomponent injects the fragment, and its Builder serves as the injector factory.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;

import dagger.android.AndroidInjector;

public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailGenericFragmentInjector {
  /**
   * Binds the Subcomponent's Builder as the AndroidInjector.Factory used to inject the generic
   * detail fragment.
   */
  abstract AndroidInjector.Factory<?> bindInjector(
      TransactionsActivityContextProviderModule_ContributesTransactionDetailGenericFragmentInjector.Subcomponent.Builder builder);

  /**
   * Each injected fragment gets its own subcomponent, so scoped objects are not shared between
   * fragments.
   */
  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<TransactionDetailGenericFragment> {
    interface Builder extends AndroidInjector.Factory<TransactionDetailGenericFragment> {}
  }
}
