/*
 * Declares the scoped subcomponent and factory binding that inject BnplSettingsActivity, the
 * companion of the module's last declaration.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.ui.activities.bnpl.BnplSettingsActivity;

import o.Injector;

public abstract class ActivityInjectorModule_ContributesBnplSettingsActivityInjector {
    private ActivityInjectorModule_ContributesBnplSettingsActivityInjector() {}

    abstract Injector.Factory<?> bindFactory(BnplSettingsActivitySubcomponent.Factory factory);

    /**
     * The scope annotation here matches the one on contributesBnplSettingsActivityInjector, so
     * both sides carry the same scope.
     */
    @ActivityScoped
    public interface BnplSettingsActivitySubcomponent extends Injector<BnplSettingsActivity> {
        interface Factory extends Injector.Factory<BnplSettingsActivity> {}
    }
}
