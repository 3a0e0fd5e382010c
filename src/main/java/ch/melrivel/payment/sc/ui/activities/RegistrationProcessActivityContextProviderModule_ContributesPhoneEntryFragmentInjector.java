/*
 * Declares injection for PhoneEntryFragment: FragmentSubcomponent, scoped with FragmentScoped,
 * injects it, and bindFactory exposes the subcomponent's Builder through the wider type
 * Injector.Factory<?>.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneEntryFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesPhoneEntryFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<PhoneEntryFragment> {
        interface Builder extends Injector.Factory<PhoneEntryFragment> {}
    }
}
