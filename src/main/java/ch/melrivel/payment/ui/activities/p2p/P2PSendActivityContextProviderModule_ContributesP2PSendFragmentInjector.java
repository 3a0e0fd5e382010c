/*
 * Declares a fragment-scoped Dagger subcomponent whose injector targets GiftSendRequestFragment.
 * Its Factory is bound through bindFactory so that type can be injected under the send activity's
 * module.
 */
package ch.melrivel.payment.ui.activities.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.GiftSendRequestFragment;

public abstract class P2PSendActivityContextProviderModule_ContributesP2PSendFragmentInjector {
  /**
   * Exposes the factory under the generic AndroidInjector type.
   */
  abstract AndroidInjector.Factory<?> bindFactory(
      P2PSendFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface P2PSendFragmentSubcomponent extends AndroidInjector<GiftSendRequestFragment> {
    interface Factory extends AndroidInjector.Factory<GiftSendRequestFragment> {
    }
  }
}
