package ch.melrivel.payment.ui.activities.settings.threshold;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.FragmentInjector;

/**
 * Declares a fragment-scoped injector for SettingsPaymentConfirmThresholdFragment, bound through
 * its child factory.
 */
public abstract class SettingsPaymentConfirmThresholdActivityContextProviderModule_ContributesSettingsPaymentConfirmThresholdFragmentInjector {

    abstract FragmentInjector.Factory<?> bindFragmentInjectorFactory(Builder.ChildFactory builder);

    @FragmentScoped
    public interface Builder extends FragmentInjector<SettingsPaymentConfirmThresholdFragment> {
        interface ChildFactory extends FragmentInjector.Factory<SettingsPaymentConfirmThresholdFragment> {}
    }
}
