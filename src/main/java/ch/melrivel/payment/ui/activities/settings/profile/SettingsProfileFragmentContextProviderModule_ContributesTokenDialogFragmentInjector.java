/*
 * Declares a subcomponent scoped with ChildFragmentScoped that injects TokenDialogFragment. The
 * abstract method exposes its builder as a wildcard Injector.Factory.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import o.Injector;

public abstract class SettingsProfileFragmentContextProviderModule_ContributesTokenDialogFragmentInjector {
  abstract Injector.Factory<?> bindTokenDialogFragmentInjectorFactory(TokenDialogFragmentSubcomponent.Builder builder);

  @ChildFragmentScoped
  public interface TokenDialogFragmentSubcomponent extends Injector<TokenDialogFragment> {
    interface Builder extends Injector.Factory<TokenDialogFragment> {
    }
  }
}
