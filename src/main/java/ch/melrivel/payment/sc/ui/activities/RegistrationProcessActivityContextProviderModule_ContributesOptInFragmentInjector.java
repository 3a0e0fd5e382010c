/*
 * OptInFragment gets a FragmentScoped Injector subcomponent; bindFactory takes the subcomponent's
 * Builder and returns it as a wildcard Injector.Factory.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.Injector;
import o.OptInFragment;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesOptInFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<OptInFragment> {
        interface Builder extends Injector.Factory<OptInFragment> {}
    }
}
