/*
 * Wires ConfirmRegistrationFragment into injection: the nested Builder creates a FragmentScoped
 * Injector for it, and bindFactory declares that Builder as an Injector.Factory with an unbound
 * type argument.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.ConfirmRegistrationFragment;
import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesNewUserFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<ConfirmRegistrationFragment> {
        interface Builder extends Injector.Factory<ConfirmRegistrationFragment> {}
    }
}
