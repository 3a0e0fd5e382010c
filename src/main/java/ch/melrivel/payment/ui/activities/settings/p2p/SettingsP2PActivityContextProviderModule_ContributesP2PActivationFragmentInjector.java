package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import common.Injector;

public abstract class SettingsP2PActivityContextProviderModule_ContributesP2PActivationFragmentInjector {
  abstract Injector.Factory<?> bindP2PActivationFragment(Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends Injector<P2PActivationFragment> {
    interface Builder extends Injector.Factory<P2PActivationFragment> {
    }
  }
}
