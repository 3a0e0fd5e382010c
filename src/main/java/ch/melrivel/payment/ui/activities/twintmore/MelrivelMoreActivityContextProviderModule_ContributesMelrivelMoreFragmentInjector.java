/*
 * Declares a fragment-scoped Dagger Android subcomponent for MelrivelMoreFragment and maps its
 * Builder to a factory, so that fragment can be injected from the activity's graph.
 */
package ch.melrivel.payment.ui.activities.twintmore;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.twintmore.fragment.MelrivelMoreFragment;

import dagger.android.AndroidInjector;

/**
 * Provides the injector factory for {@link MelrivelMoreFragment}.
 */
public abstract class MelrivelMoreActivityContextProviderModule_ContributesMelrivelMoreFragmentInjector {
    /**
     * Takes the subcomponent's Builder and returns it under the wildcard AndroidInjector.Factory
     * type.
     */
    abstract AndroidInjector.Factory<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<MelrivelMoreFragment> {
        interface Builder extends AndroidInjector.Factory<MelrivelMoreFragment> {
        }
    }
}
