/*
 * The class name says bank load money, yet each declaration here targets LoadMoneyLsvActivity, the
 * same type that contributesBankLoadMoneyActivityInjector returns in ActivityInjectorModule.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import o.LoadMoneyLsvActivity;
import o.Injector;

public abstract class ActivityInjectorModule_ContributesBankLoadMoneyActivityInjector {
    private ActivityInjectorModule_ContributesBankLoadMoneyActivityInjector() {}

    abstract Injector.Factory<?> bindFactory(BankLoadMoneyActivitySubcomponent.Factory factory);

    /**
     * It carries the same scope as the module method it is paired with.
     */
    @ActivityScoped
    public interface BankLoadMoneyActivitySubcomponent extends Injector<LoadMoneyLsvActivity> {
        interface Factory extends Injector.Factory<LoadMoneyLsvActivity> {}
    }
}
