/*
 * Declares a fragment-scoped Dagger subcomponent for P2PActivationFragment and binds its Factory
 * as a generic AndroidInjector.Factory. This lets that fragment be injected within the request
 * activity's module.
 */
package ch.melrivel.payment.ui.activities.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.settings.p2p.P2PActivationFragment;

import dagger.android.AndroidInjector;

public abstract class P2PRequestActivityContextProviderModule_ContributesP2PActivationFragmentInjector {
  abstract AndroidInjector.Factory<?> bindFactory(
      P2PActivationFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface P2PActivationFragmentSubcomponent extends AndroidInjector<P2PActivationFragment> {
    interface Factory extends AndroidInjector.Factory<P2PActivationFragment> {
    }
  }
}
