/*
 * Exposes the builder of a FragmentScoped Dagger subcomponent, an AndroidInjector for the card
 * form fragment, as an untyped AndroidInjector.Factory, so dagger.android can inject that
 * fragment's members with objects that live in fragment scope.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment;

import dagger.android.AndroidInjector;

public abstract class LsvLightRegistrationActivityContextProviderModule_ContributesLsvLightRegistrationCardFormFragmentInjector {
    abstract AndroidInjector.Factory<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<LsvLightRegistrationCardFormFragment> {
        interface Builder extends AndroidInjector.Factory<LsvLightRegistrationCardFormFragment> {}
    }
}
