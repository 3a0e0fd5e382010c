/*
 * For OAuthCustomAppSwitchFragment, the abstract bindFactory declares the nested Builder as an
 * Injector.Factory<?>; the Builder is typed to that fragment, and the subcomponent it belongs to
 * is FragmentScoped.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.OAuthCustomAppSwitchFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesOAuthCustomAppSwitchFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<OAuthCustomAppSwitchFragment> {
        interface Builder extends Injector.Factory<OAuthCustomAppSwitchFragment> {}
    }
}
