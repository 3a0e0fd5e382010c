package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import common.Injector;

public abstract class P2PActivationFragmentContextProviderModule_ContributesTokenDialogFragmentInjector {
  abstract Injector.Factory<?> bindTokenDialogFragment(Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends Injector<TokenDialogFragment> {
    interface Builder extends Injector.Factory<TokenDialogFragment> {
    }
  }
}
