/*
 * Pairs ChangePinActivity with an activity-scoped subcomponent and its factory, matching
 * contributesChangePinActivityInjector in ActivityInjectorModule.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity;

import o.Injector;

public abstract class ActivityInjectorModule_ContributesChangePinActivityInjector {
    private ActivityInjectorModule_ContributesChangePinActivityInjector() {}

    /**
     * This is the only binding here: the ChangePinActivity factory goes in and comes back as a
     * wildcard Injector.Factory.
     */
    abstract Injector.Factory<?> bindFactory(ChangePinActivitySubcomponent.Factory factory);

    @ActivityScoped
    public interface ChangePinActivitySubcomponent extends Injector<ChangePinActivity> {
        interface Factory extends Injector.Factory<ChangePinActivity> {}
    }
}
