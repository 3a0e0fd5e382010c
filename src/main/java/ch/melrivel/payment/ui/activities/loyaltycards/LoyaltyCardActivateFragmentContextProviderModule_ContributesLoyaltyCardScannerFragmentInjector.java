/*
 * Declares a Dagger Android subcomponent, scoped with ChildFragmentScoped, that injects
 * LoyaltyCardScannerFragment, along with an abstract method that takes the subcomponent's Builder
 * as the AndroidInjector.Factory for that fragment.
 */
package ch.melrivel.payment.ui.activities.loyaltycards;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.loyaltycards.details.LoyaltyCardScannerFragment;

import dagger.android.AndroidInjector;

public abstract class LoyaltyCardActivateFragmentContextProviderModule_ContributesLoyaltyCardScannerFragmentInjector {
  abstract AndroidInjector.Factory<?> bindLoyaltyCardScannerFragment(
      Subcomponent.Builder builder);

  @ChildFragmentScoped
  public interface Subcomponent extends AndroidInjector<LoyaltyCardScannerFragment> {
    interface Builder extends AndroidInjector.Factory<LoyaltyCardScannerFragment> {}
  }
}
