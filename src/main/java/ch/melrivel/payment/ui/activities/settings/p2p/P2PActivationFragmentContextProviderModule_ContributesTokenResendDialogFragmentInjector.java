package ch.melrivel.payment.ui.activities.settings.p2p;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;

import common.Injector;

public abstract class P2PActivationFragmentContextProviderModule_ContributesTokenResendDialogFragmentInjector {
  abstract Injector.Factory<?> bindTokenResendDialogFragment(Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends Injector<TokenResendDialogFragment> {
    interface Builder extends Injector.Factory<TokenResendDialogFragment> {
    }
  }
}
