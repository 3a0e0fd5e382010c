/*
 * Pairs CustomAppSwitchTokenFragment with a FragmentScoped subcomponent: the Builder interface is
 * that fragment's factory, and bindFactory returns it as an Injector.Factory with a wildcard type
 * argument.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.CustomAppSwitchTokenFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesCustomAppSwitchTokenFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<CustomAppSwitchTokenFragment> {
        interface Builder extends Injector.Factory<CustomAppSwitchTokenFragment> {}
    }
}
