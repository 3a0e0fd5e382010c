/*
 * Declares how AuthenticationSelectionFragment gets its injector: bindFactory exposes the nested
 * Builder under the wildcard Injector.Factory type, and the Builder's product, a FragmentScoped
 * FragmentSubcomponent, is an Injector of that fragment.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesAuthenticationSelectionFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<AuthenticationSelectionFragment> {
        interface Builder extends Injector.Factory<AuthenticationSelectionFragment> {}
    }
}
