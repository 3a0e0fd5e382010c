package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;

import dagger.android.AndroidInjector;

public abstract class P2PActivationFragmentContextProviderModule_ContributesTokenVerificationFragmentInjector {
  abstract AndroidInjector.Factory<?> bindTokenVerificationFragment(Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends AndroidInjector<TokenVerificationFragment> {
    interface Builder extends AndroidInjector.Factory<TokenVerificationFragment> {
    }
  }
}
