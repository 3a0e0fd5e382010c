package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import dagger.android.AndroidInjector;

public abstract class P2PActivationFragmentContextProviderModule_ContributesTokenDialogFragmentInjector {
  abstract AndroidInjector.Factory<?> bindTokenDialogFragment(Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends AndroidInjector<TokenDialogFragment> {
    interface Builder extends AndroidInjector.Factory<TokenDialogFragment> {
    }
  }
}
