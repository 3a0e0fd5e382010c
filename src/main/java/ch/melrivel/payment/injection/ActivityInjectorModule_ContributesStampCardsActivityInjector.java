/*
 * Declares a per-activity subcomponent for StampCardsActivity and binds its typed factory to the
 * wildcard AndroidInjector.Factory type.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.StampCardsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesStampCardsActivityInjector {
    private ActivityInjectorModule_ContributesStampCardsActivityInjector() {
    }

    /**
     * Takes the StampCardsActivity-specific factory and returns it as AndroidInjector.Factory<?>;
     * being abstract, it has no body, only this signature.
     */
    abstract AndroidInjector.Factory<?> bindFactory(StampCardsActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface StampCardsActivitySubcomponent extends AndroidInjector<StampCardsActivity> {

        interface Factory extends AndroidInjector.Factory<StampCardsActivity> {
        }
    }
}
