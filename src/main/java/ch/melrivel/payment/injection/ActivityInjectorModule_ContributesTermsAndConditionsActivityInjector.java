package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import common.Injector;
import o.TermsAndConditionsActivity;

/**
 * Binds the activity-scoped subcomponent factory that injects TermsAndConditionsActivity, one
 * graph per activity instance.
 */
public abstract class ActivityInjectorModule_ContributesTermsAndConditionsActivityInjector {
    private ActivityInjectorModule_ContributesTermsAndConditionsActivityInjector() {
    }

    /**
     * The wildcard type lets this factory be grouped with factories for other activity classes.
     */
    abstract Injector.InjectorFactory<?> bindFactory(TermsAndConditionsActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface TermsAndConditionsActivitySubcomponent extends Injector<TermsAndConditionsActivity> {

        interface Factory extends Injector.InjectorFactory<TermsAndConditionsActivity> {
        }
    }
}
