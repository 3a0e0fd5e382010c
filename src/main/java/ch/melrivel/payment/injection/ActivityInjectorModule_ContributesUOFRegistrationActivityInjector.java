/*
 * Declares an activity-scoped subcomponent for UOFRegistrationActivity and binds its factory as
 * the wildcard AndroidInjector.Factory type.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.uof.UOFRegistrationActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesUOFRegistrationActivityInjector {
    private ActivityInjectorModule_ContributesUOFRegistrationActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(UOFRegistrationActivitySubcomponent.Factory builder);

    /**
     * Each UOFRegistrationActivity instance gets its own subcomponent, so scoped objects live and
     * die with that one activity.
     */
    @ActivityScoped
    public interface UOFRegistrationActivitySubcomponent extends AndroidInjector<UOFRegistrationActivity> {

        interface Factory extends AndroidInjector.Factory<UOFRegistrationActivity> {
        }
    }
}
