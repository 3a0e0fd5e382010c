/*
 * Declares a fragment-scoped Dagger Android subcomponent for injecting AnalyticsFragment, plus an
 * abstract binding that exposes its builder as a generic AndroidInjector.Factory.
 */
package ch.melrivel.payment.ui.activities.analytics;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class AnalyticsActivityContextProviderModule_ContributesAnalyticsFragmentInjector {

    abstract AndroidInjector.Factory<?> analyticsFragmentBuilder(AnalyticsFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface AnalyticsFragmentSubcomponent extends AndroidInjector<AnalyticsFragment> {

        /**
         * The builder doubles as the injector factory for AnalyticsFragment.
         */
        public interface Builder extends AndroidInjector.Factory<AnalyticsFragment> {
        }
    }
}
