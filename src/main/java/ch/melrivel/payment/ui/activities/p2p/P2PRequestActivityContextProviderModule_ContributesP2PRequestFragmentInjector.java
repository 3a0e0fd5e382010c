/*
 * Declares a fragment-scoped Dagger subcomponent whose injector targets P2PSendRequest. Its
 * Factory is bound through bindFactory so that type can be injected under the request activity's
 * module.
 */
package ch.melrivel.payment.ui.activities.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

import o.P2PSendRequest;

public abstract class P2PRequestActivityContextProviderModule_ContributesP2PRequestFragmentInjector {
  /**
   * Exposes the factory under the generic AndroidInjector type.
   */
  abstract AndroidInjector.Factory<?> bindFactory(
      P2PRequestFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface P2PRequestFragmentSubcomponent extends AndroidInjector<P2PSendRequest> {
    interface Factory extends AndroidInjector.Factory<P2PSendRequest> {
    }
  }
}
