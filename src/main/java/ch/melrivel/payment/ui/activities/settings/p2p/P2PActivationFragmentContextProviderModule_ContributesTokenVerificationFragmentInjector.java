package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;

import common.Injector;

public abstract class P2PActivationFragmentContextProviderModule_ContributesTokenVerificationFragmentInjector {
  abstract Injector.Factory<?> bindTokenVerificationFragment(Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends Injector<TokenVerificationFragment> {
    interface Builder extends Injector.Factory<TokenVerificationFragment> {
    }
  }
}
