/*
 * Declares an activity-scoped subcomponent that injects AnalyticsActivity and a factory binding
 * for it, matching contributesAnalyticsActivityInjector in ActivityInjectorModule.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import o.AnalyticsActivity;
import o.Injector;

public abstract class ActivityInjectorModule_ContributesAnalyticsActivityInjector {
    /**
     * A private constructor on an abstract class prevents both creating instances and subclassing
     * from outside this class.
     */
    private ActivityInjectorModule_ContributesAnalyticsActivityInjector() {}

    abstract Injector.Factory<?> bindFactory(AnalyticsActivitySubcomponent.Factory factory);

    @ActivityScoped
    public interface AnalyticsActivitySubcomponent extends Injector<AnalyticsActivity> {
        interface Factory extends Injector.Factory<AnalyticsActivity> {}
    }
}
