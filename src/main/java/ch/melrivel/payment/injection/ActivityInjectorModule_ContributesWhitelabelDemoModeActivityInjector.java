package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.sc.ui.activities.demo.WhitelabelDemoModeActivity;

import common.Injector;

/**
 * Binds the activity-scoped subcomponent factory that injects WhitelabelDemoModeActivity, giving
 * each instance its own graph.
 */
public abstract class ActivityInjectorModule_ContributesWhitelabelDemoModeActivityInjector {
    private ActivityInjectorModule_ContributesWhitelabelDemoModeActivityInjector() {
    }

    /**
     * The wildcard return type lets this factory be grouped with factories for other activity
     * classes.
     */
    abstract Injector.InjectorFactory<?> bindFactory(WhitelabelDemoModeActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface WhitelabelDemoModeActivitySubcomponent extends Injector<WhitelabelDemoModeActivity> {

        interface Factory extends Injector.InjectorFactory<WhitelabelDemoModeActivity> {
        }
    }
}
