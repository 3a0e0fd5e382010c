/*
 * Declares a subcomponent scoped with ChildFragmentScoped that injects TokenResendDialogFragment,
 * and an abstract method that exposes its builder as a wildcard Injector.Factory.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;

import o.Injector;

public abstract class SettingsProfileFragmentContextProviderModule_ContributesTokenResendDialogFragmentInjector {
  abstract Injector.Factory<?> bindTokenResendDialogFragmentInjectorFactory(TokenResendDialogFragmentSubcomponent.Builder builder);

  @ChildFragmentScoped
  public interface TokenResendDialogFragmentSubcomponent extends Injector<TokenResendDialogFragment> {
    interface Builder extends Injector.Factory<TokenResendDialogFragment> {
    }
  }
}
