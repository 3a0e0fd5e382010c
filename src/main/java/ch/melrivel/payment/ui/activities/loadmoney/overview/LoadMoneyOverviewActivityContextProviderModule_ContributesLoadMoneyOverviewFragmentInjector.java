/*
 * Wires LoadMoneyOverviewFragment into dependency injection under fragment scope: the abstract
 * method takes the nested subcomponent's Builder and exposes it as the fragment's
 * AndroidInjector.Factory.
 */
package ch.melrivel.payment.ui.activities.loadmoney.overview;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class LoadMoneyOverviewActivityContextProviderModule_ContributesLoadMoneyOverviewFragmentInjector {
  abstract AndroidInjector.Factory<?> bindBuilder(
      LoadMoneyOverviewFragmentSubcomponent.Builder builder);

  /**
   * Injector for a single fragment instance, limited to FragmentScoped bindings.
   */
  @FragmentScoped
  public interface LoadMoneyOverviewFragmentSubcomponent extends AndroidInjector<LoadMoneyOverviewFragment> {

    interface Builder extends AndroidInjector.Factory<LoadMoneyOverviewFragment> {}
  }
}
