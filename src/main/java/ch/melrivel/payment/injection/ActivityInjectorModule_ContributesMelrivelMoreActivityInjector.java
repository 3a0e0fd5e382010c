package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity;

import dagger.android.AndroidInjector;

/**
 * Binds the subcomponent factory for MelrivelMoreActivity; its scoped objects are shared only within
 * one activity instance.
 */
public abstract class ActivityInjectorModule_ContributesMelrivelMoreActivityInjector {
    private ActivityInjectorModule_ContributesMelrivelMoreActivityInjector() {
    }

    /**
     * Exposed as a wildcard factory so it can be looked up by activity class.
     */
    abstract AndroidInjector.Factory<?> bindFactory(MelrivelMoreActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface MelrivelMoreActivitySubcomponent extends AndroidInjector<MelrivelMoreActivity> {

        interface Factory extends AndroidInjector.Factory<MelrivelMoreActivity> {
        }
    }
}
