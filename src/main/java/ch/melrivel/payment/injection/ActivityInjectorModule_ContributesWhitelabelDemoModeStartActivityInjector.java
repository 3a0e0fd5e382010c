/*
 * Declares the activity-scoped injector for DemoModeActivity from package o and binds its factory
 * as a wildcard AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import dagger.android.AndroidInjector;

import o.DemoModeActivity;

public abstract class ActivityInjectorModule_ContributesWhitelabelDemoModeStartActivityInjector {
    private ActivityInjectorModule_ContributesWhitelabelDemoModeStartActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(WhitelabelDemoModeStartActivitySubcomponent.Factory builder);

    /**
     * The subcomponent name says WhitelabelDemoModeStart, but the type it injects is
     * DemoModeActivity.
     */
    @ActivityScoped
    public interface WhitelabelDemoModeStartActivitySubcomponent extends AndroidInjector<DemoModeActivity> {

        interface Factory extends AndroidInjector.Factory<DemoModeActivity> {
        }
    }
}
