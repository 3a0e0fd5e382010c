/*
 * KnownUserFragment is injected through FragmentSubcomponent, which is FragmentScoped; bindFactory
 * declares the subcomponent's Builder as a wildcard Injector.Factory, with no body since the
 * method is abstract.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.KnownUserFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesKnownUserFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<KnownUserFragment> {
        interface Builder extends Injector.Factory<KnownUserFragment> {}
    }
}
