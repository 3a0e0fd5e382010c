/*
 * Declares a Dagger Android subcomponent that performs member injection into each
 * TransactionDetailLauncherFragment, and an abstract method that exposes its Builder under the
 * general AndroidInjector.Factory type.
 */
package ch.melrivel.payment.ui.activities.transactions;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.TransactionDetailLauncherFragment;

/**
 * Binds the injector factory for the transaction detail launcher (TransactionDetailLauncherFragment) through the Subcomponent builder below.
 */
public abstract class TransactionsActivityContextProviderModule_ContributesTransactionDetailFragmentInjector {
  /**
   * The Builder is itself a Factory for the launcher fragment, so it can be handed out wherever a
   * factory is needed.
   */
  abstract AndroidInjector.Factory<?> bindInjector(
      TransactionsActivityContextProviderModule_ContributesTransactionDetailFragmentInjector.Subcomponent.Builder builder);

  /**
   * FragmentScoped bindings are shared within one subcomponent instance only.
   */
  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<TransactionDetailLauncherFragment> {
    interface Builder extends AndroidInjector.Factory<TransactionDetailLauncherFragment> {}
  }
}
