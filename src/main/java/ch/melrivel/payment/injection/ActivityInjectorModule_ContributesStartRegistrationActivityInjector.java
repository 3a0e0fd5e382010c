/*
 * Declares the activity-scoped subcomponent that injects RegistrationStartActivity from package o
 * and binds its factory as a wildcard AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import dagger.android.AndroidInjector;

import o.RegistrationStartActivity;

public abstract class ActivityInjectorModule_ContributesStartRegistrationActivityInjector {
    private ActivityInjectorModule_ContributesStartRegistrationActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(StartRegistrationActivitySubcomponent.Factory builder);

    /**
     * The subcomponent is named StartRegistration, but the type it injects is
     * RegistrationStartActivity, as the generic argument shows.
     */
    @ActivityScoped
    public interface StartRegistrationActivitySubcomponent extends AndroidInjector<RegistrationStartActivity> {

        interface Factory extends AndroidInjector.Factory<RegistrationStartActivity> {
        }
    }
}
