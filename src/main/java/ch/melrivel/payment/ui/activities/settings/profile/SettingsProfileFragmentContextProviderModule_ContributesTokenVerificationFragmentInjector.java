/*
 * Declares a subcomponent scoped with ChildFragmentScoped that injects TokenVerificationFragment.
 * The abstract method exposes its builder as a wildcard Injector.Factory.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;

import o.Injector;

public abstract class SettingsProfileFragmentContextProviderModule_ContributesTokenVerificationFragmentInjector {
  abstract Injector.Factory<?> bindTokenVerificationFragmentInjectorFactory(TokenVerificationFragmentSubcomponent.Builder builder);

  @ChildFragmentScoped
  public interface TokenVerificationFragmentSubcomponent extends Injector<TokenVerificationFragment> {
    interface Builder extends Injector.Factory<TokenVerificationFragment> {
    }
  }
}
