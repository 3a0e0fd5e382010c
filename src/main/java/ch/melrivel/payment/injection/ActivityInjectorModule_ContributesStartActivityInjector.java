/*
 * Wires injection for StartActivity through an activity-scoped subcomponent whose factory is
 * exposed as a plain AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.start.StartActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesStartActivityInjector {
    private ActivityInjectorModule_ContributesStartActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(StartActivitySubcomponent.Factory builder);

    /**
     * Factory.create(activity) yields an injector whose inject call fills that StartActivity's
     * members; scoped objects are not shared with any other activity.
     */
    @ActivityScoped
    public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {

        interface Factory extends AndroidInjector.Factory<StartActivity> {
        }
    }
}
