package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.DebitCardChallengeConfirmFragment;
import o.Injector;

/**
 * This binds the factory that injects DebitCardChallengeConfirmFragment. Each injection builds its
 * own FragmentScoped subcomponent through Builder.
 */
public abstract class RegistrationProcessActivityContextProviderModule_ContributesDebitCardChallengeConfirmFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<DebitCardChallengeConfirmFragment> {
        interface Builder extends Injector.Factory<DebitCardChallengeConfirmFragment> {}
    }
}
