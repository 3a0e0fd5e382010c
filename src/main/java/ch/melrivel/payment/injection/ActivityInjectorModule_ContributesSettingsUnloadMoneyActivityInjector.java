/*
 * Holds the injection wiring for SettingsUnloadMoneyActivity: a nested subcomponent whose factory
 * turns one activity instance into an injector, and an abstract bindFactory that declares that
 * factory as a wildcard AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesSettingsUnloadMoneyActivityInjector {
    /**
     * The private constructor keeps this declaration-only holder from being instantiated.
     */
    private ActivityInjectorModule_ContributesSettingsUnloadMoneyActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(SettingsUnloadMoneyActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface SettingsUnloadMoneyActivitySubcomponent extends AndroidInjector<SettingsUnloadMoneyActivity> {

        interface Factory extends AndroidInjector.Factory<SettingsUnloadMoneyActivity> {
        }
    }
}
