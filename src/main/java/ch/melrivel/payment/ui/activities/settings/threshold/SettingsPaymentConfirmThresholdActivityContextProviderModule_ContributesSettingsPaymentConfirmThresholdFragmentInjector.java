/*
 * Declares a Dagger Android injector for the payment confirm threshold fragment: a fragment-scoped
 * injector interface with a nested factory, which the abstract method binds as the factory that
 * builds that fragment's injector.
 */
package ch.melrivel.payment.ui.activities.settings.threshold;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class SettingsPaymentConfirmThresholdActivityContextProviderModule_ContributesSettingsPaymentConfirmThresholdFragmentInjector {

    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(Builder.ChildFactory builder);

    @FragmentScoped
    public interface Builder extends AndroidInjector<SettingsPaymentConfirmThresholdFragment> {
        interface ChildFactory extends AndroidInjector.Factory<SettingsPaymentConfirmThresholdFragment> {}
    }
}
