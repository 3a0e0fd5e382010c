package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class SettingsP2PActivityContextProviderModule_ContributesSettingsP2PFragmentInjector {
  abstract AndroidInjector.Factory<?> bindSettingsP2PFragment(Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<SettingsP2PFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsP2PFragment> {
    }
  }
}
