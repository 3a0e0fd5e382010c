/*
 * Declares the injector subcomponent for the more-disclaimer screen and exposes its factory under
 * the general AndroidInjector.Factory type, so injecting a MoreDisclaimerActivity builds a fresh
 * subcomponent for that instance.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import app.MoreDisclaimerActivity;

import dagger.android.AndroidInjector;

/**
 * Binds the activity-scoped subcomponent factory that injects MelrivelMoreDisclaimerActivity, giving
 * each instance its own graph.
 */
public abstract class ActivityInjectorModule_ContributesMelrivelMoreDisclaimerActivityInjector {
    private ActivityInjectorModule_ContributesMelrivelMoreDisclaimerActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(MelrivelMoreDisclaimerActivitySubcomponent.Factory builder);

    /**
     * The injected type is MoreDisclaimerActivity from package app, and the subcomponent name does
     * not match it.
     */
    @ActivityScoped
    public interface MelrivelMoreDisclaimerActivitySubcomponent extends AndroidInjector<MoreDisclaimerActivity> {

        interface Factory extends AndroidInjector.Factory<MoreDisclaimerActivity> {
        }
    }
}
