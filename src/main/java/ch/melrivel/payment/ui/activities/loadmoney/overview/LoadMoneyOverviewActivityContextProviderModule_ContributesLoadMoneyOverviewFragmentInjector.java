package ch.melrivel.payment.ui.activities.loadmoney.overview;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.FragmentInjector;

/**
 * Binds the fragment subcomponent builder as the injector builder, so the fragment's presenter and
 * helpers get injected when it attaches.
 */
public abstract class LoadMoneyOverviewActivityContextProviderModule_ContributesLoadMoneyOverviewFragmentInjector {
  abstract FragmentInjector.Builder<?> bindBuilder(
      LoadMoneyOverviewFragmentSubcomponent.Builder builder);

  @FragmentScoped
  public interface LoadMoneyOverviewFragmentSubcomponent extends FragmentInjector<LoadMoneyOverviewFragment> {

    interface Builder extends FragmentInjector.Builder<LoadMoneyOverviewFragment> {}
  }
}
