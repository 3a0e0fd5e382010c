package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import common.Injector;

public abstract class SettingsP2PActivityContextProviderModule_ContributesSettingsP2PFragmentInjector {
  abstract Injector.Factory<?> bindSettingsP2PFragment(Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends Injector<SettingsP2PFragment> {
    interface Builder extends Injector.Factory<SettingsP2PFragment> {
    }
  }
}
