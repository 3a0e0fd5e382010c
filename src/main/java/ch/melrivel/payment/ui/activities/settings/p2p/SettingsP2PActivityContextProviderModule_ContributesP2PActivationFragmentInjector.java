package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class SettingsP2PActivityContextProviderModule_ContributesP2PActivationFragmentInjector {
  abstract AndroidInjector.Factory<?> bindP2PActivationFragment(Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<P2PActivationFragment> {
    interface Builder extends AndroidInjector.Factory<P2PActivationFragment> {
    }
  }
}
