/*
 * For CardIdFragment, bindFactory hands the nested Builder out as a wildcard Injector.Factory, and
 * FragmentSubcomponent, annotated FragmentScoped, is the Injector built for that fragment.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.CardIdFragment;
import o.Injector;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesDebitCardChallengeIdEntryFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<CardIdFragment> {
        interface Builder extends Injector.Factory<CardIdFragment> {}
    }
}
