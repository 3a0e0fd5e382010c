package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.TransactionDetailFragment;
import o.onItemClicked;

/**
 * Binds the injector factory for TransactionDetailFragment through the Subcomponent builder below.
 */
public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailFragmentInjector {
  abstract onItemClicked.ICustomTabsCallback<?> bindInjector(
      TransactionsActivityContextProviderModule_ContributesTransactionDetailFragmentInjector.Subcomponent.Builder builder);

  /**
   * Scoped per fragment; FragmentScoped bindings are shared within one fragment instance only.
   */
  @FragmentScoped
  public interface Subcomponent extends onItemClicked<TransactionDetailFragment> {
    interface Builder extends onItemClicked.ICustomTabsCallback<TransactionDetailFragment> {}
  }
}
