/*
 * Wires injection for UOFConnectionsActivity from package o through an activity-scoped
 * subcomponent whose factory is bound as AndroidInjector.Factory<?>.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import dagger.android.AndroidInjector;

import o.UOFConnectionsActivity;

public abstract class ActivityInjectorModule_ContributesUOFConnectionsActivityInjector {
    private ActivityInjectorModule_ContributesUOFConnectionsActivityInjector() {
    }

    /**
     * The parameter type picks the subcomponent; the return type only widens it.
     */
    abstract AndroidInjector.Factory<?> bindFactory(UOFConnectionsActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface UOFConnectionsActivitySubcomponent extends AndroidInjector<UOFConnectionsActivity> {

        interface Factory extends AndroidInjector.Factory<UOFConnectionsActivity> {
        }
    }
}
