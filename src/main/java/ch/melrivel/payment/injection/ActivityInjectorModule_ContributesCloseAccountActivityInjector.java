/*
 * Declares the scoped subcomponent and factory for the ui CloseAccountActivity;
 * ScCloseAccountActivity is a different type and is not covered here.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;

import o.Injector;

public abstract class ActivityInjectorModule_ContributesCloseAccountActivityInjector {
    private ActivityInjectorModule_ContributesCloseAccountActivityInjector() {}

    abstract Injector.Factory<?> bindFactory(CloseAccountActivitySubcomponent.Factory factory);

    /**
     * Bound to CloseAccountActivity from ui.activities.closeaccount, as the import shows.
     */
    @ActivityScoped
    public interface CloseAccountActivitySubcomponent extends Injector<CloseAccountActivity> {
        interface Factory extends Injector.Factory<CloseAccountActivity> {}
    }
}
