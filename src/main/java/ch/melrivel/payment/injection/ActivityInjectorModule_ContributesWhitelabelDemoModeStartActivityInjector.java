package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import common.Injector;

import o.DemoModeActivity;

/**
 * Binds the activity-scoped subcomponent factory that injects WhitelabelDemoModeStartActivity,
 * giving each instance its own graph.
 */
public abstract class ActivityInjectorModule_ContributesWhitelabelDemoModeStartActivityInjector {
    private ActivityInjectorModule_ContributesWhitelabelDemoModeStartActivityInjector() {
    }

    /**
     * The wildcard return type lets this factory be grouped with factories for other activity
     * classes.
     */
    abstract Injector.InjectorFactory<?> bindFactory(WhitelabelDemoModeStartActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface WhitelabelDemoModeStartActivitySubcomponent extends Injector<DemoModeActivity> {

        interface Factory extends Injector.InjectorFactory<DemoModeActivity> {
        }
    }
}
