/*
 * Declares a fragment-scoped Dagger Android subcomponent for CommonDatePickerDialogFragment and
 * maps its Builder to a factory, so the date picker can be injected from the ObneVan activity's
 * graph.
 */
package ch.melrivel.payment.ui.activities.obnevan;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.components.CommonDatePickerDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Provides the injector factory for {@link CommonDatePickerDialogFragment}.
 */
public abstract class ObneVanActivityContextProviderModule_ContributesCommonDatePickerDialogFragmentInjector {
    /**
     * Takes the subcomponent's Builder and returns it under the wildcard AndroidInjector.Factory
     * type.
     */
    abstract AndroidInjector.Factory<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<CommonDatePickerDialogFragment> {
        interface Builder extends AndroidInjector.Factory<CommonDatePickerDialogFragment> {
        }
    }
}
