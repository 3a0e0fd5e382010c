/*
 * Binds PhoneNumberChangeFragment's injector factory: the nested Builder is an Injector.Factory
 * for that fragment, bindFactory re-declares it with a wildcard type argument, and the
 * subcomponent carries FragmentScoped.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneNumberChangeFragment;

import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesPhoneNumberChangeFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<PhoneNumberChangeFragment> {
        interface Builder extends Injector.Factory<PhoneNumberChangeFragment> {}
    }
}
