package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;

import dagger.android.AndroidInjector;

public abstract class P2PActivationFragmentContextProviderModule_ContributesTokenResendDialogFragmentInjector {
  abstract AndroidInjector.Factory<?> bindTokenResendDialogFragment(Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends AndroidInjector<TokenResendDialogFragment> {
    interface Builder extends AndroidInjector.Factory<TokenResendDialogFragment> {
    }
  }
}
