/*
 * Holds the per-activity injector for WhitelabelDemoModeActivity and binds its typed factory to
 * the general AndroidInjector.Factory type.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.sc.ui.activities.demo.WhitelabelDemoModeActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesWhitelabelDemoModeActivityInjector {
    private ActivityInjectorModule_ContributesWhitelabelDemoModeActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(WhitelabelDemoModeActivitySubcomponent.Factory builder);

    /**
     * This injects WhitelabelDemoModeActivity; DemoModeActivity has its own separate subcomponent.
     */
    @ActivityScoped
    public interface WhitelabelDemoModeActivitySubcomponent extends AndroidInjector<WhitelabelDemoModeActivity> {

        interface Factory extends AndroidInjector.Factory<WhitelabelDemoModeActivity> {
        }
    }
}
