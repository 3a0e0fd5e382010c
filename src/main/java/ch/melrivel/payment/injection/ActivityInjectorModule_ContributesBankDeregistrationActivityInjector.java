/*
 * Holds the injection declarations for BankDeregistrationActivity: a scoped subcomponent that
 * extends Injector of that type, and its factory passed through bindFactory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationActivity;

import o.Injector;

public abstract class ActivityInjectorModule_ContributesBankDeregistrationActivityInjector {
    private ActivityInjectorModule_ContributesBankDeregistrationActivityInjector() {}

    /**
     * This method is abstract and package-private with no body; it takes the activity-specific
     * Factory and returns it under the wildcard Injector.Factory type.
     */
    abstract Injector.Factory<?> bindFactory(BankDeregistrationActivitySubcomponent.Factory factory);

    @ActivityScoped
    public interface BankDeregistrationActivitySubcomponent extends Injector<BankDeregistrationActivity> {
        interface Factory extends Injector.Factory<BankDeregistrationActivity> {}
    }
}
