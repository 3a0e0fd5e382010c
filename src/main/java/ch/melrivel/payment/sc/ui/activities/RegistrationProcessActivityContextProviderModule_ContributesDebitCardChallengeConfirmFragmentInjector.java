package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.CardReaderAuthFragment;
import o.Injector;

/**
 * This binds the factory that injects the card reader's challenge confirmation (CardReaderAuthFragment). Each injection builds its
 * own FragmentScoped subcomponent through Builder.
 */
public abstract class RegistrationProcessActivityContextProviderModule_ContributesDebitCardChallengeConfirmFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<CardReaderAuthFragment> {
        interface Builder extends Injector.Factory<CardReaderAuthFragment> {}
    }
}
