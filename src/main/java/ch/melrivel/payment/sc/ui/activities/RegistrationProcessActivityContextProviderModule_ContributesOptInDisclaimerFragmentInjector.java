/*
 * Gives OptInDisclaimerFragment a FragmentScoped FragmentSubcomponent that is an Injector of it,
 * with a nested Builder as its factory; bindFactory returns that Builder typed only as a wildcard
 * Injector.Factory.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.OptInDisclaimerFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesOptInDisclaimerFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<OptInDisclaimerFragment> {
        interface Builder extends Injector.Factory<OptInDisclaimerFragment> {}
    }
}
