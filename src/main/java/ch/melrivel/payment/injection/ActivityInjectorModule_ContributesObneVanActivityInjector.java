package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity;

import dagger.android.AndroidInjector;

/**
 * Binds the subcomponent factory for ObneVanActivity; its scoped objects are shared only within
 * one activity instance.
 */
public abstract class ActivityInjectorModule_ContributesObneVanActivityInjector {
    private ActivityInjectorModule_ContributesObneVanActivityInjector() {
    }

    /**
     * Exposed as a wildcard factory so it can be looked up by activity class.
     */
    abstract AndroidInjector.Factory<?> bindFactory(ObneVanActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface ObneVanActivitySubcomponent extends AndroidInjector<ObneVanActivity> {

        interface Factory extends AndroidInjector.Factory<ObneVanActivity> {
        }
    }
}
