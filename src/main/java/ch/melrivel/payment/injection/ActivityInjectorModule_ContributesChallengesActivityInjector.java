/*
 * Declares how ChallengesActivity gets its injector: a scoped subcomponent for that type and a
 * factory passed to bindFactory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;

import o.Injector;

public abstract class ActivityInjectorModule_ContributesChallengesActivityInjector {
    private ActivityInjectorModule_ContributesChallengesActivityInjector() {}

    abstract Injector.Factory<?> bindFactory(ChallengesActivitySubcomponent.Factory factory);

    @ActivityScoped
    public interface ChallengesActivitySubcomponent extends Injector<ChallengesActivity> {
        /**
         * Adds no methods; it only fixes the type argument of Injector.Factory to
         * ChallengesActivity, so bindFactory takes a typed factory.
         */
        interface Factory extends Injector.Factory<ChallengesActivity> {}
    }
}
