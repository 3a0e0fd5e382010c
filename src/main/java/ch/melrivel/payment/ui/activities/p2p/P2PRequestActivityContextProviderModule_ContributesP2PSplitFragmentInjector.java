/*
 * Declares a fragment-scoped Dagger subcomponent for P2PSplitFragment. Its Factory is bound
 * through bindFactory under the generic AndroidInjector type, so the split fragment can receive
 * its dependencies within the request activity's module.
 */
package ch.melrivel.payment.ui.activities.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment;

import dagger.android.AndroidInjector;

public abstract class P2PRequestActivityContextProviderModule_ContributesP2PSplitFragmentInjector {
  /**
   * Exposes the factory under the generic AndroidInjector type.
   */
  abstract AndroidInjector.Factory<?> bindFactory(
      P2PSplitFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface P2PSplitFragmentSubcomponent extends AndroidInjector<P2PSplitFragment> {
    interface Factory extends AndroidInjector.Factory<P2PSplitFragment> {
    }
  }
}
