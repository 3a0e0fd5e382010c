/*
 * Declares a FragmentScoped Dagger subcomponent that injects the personal details fragment and
 * passes its builder on as an AndroidInjector.Factory of unknown type, so dagger.android can
 * inject that fragment's members.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class LsvLightRegistrationActivityContextProviderModule_ContributesLsvLightRegistrationPersonalDetailsFragmentInjector {
    abstract AndroidInjector.Factory<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<LsvLightRegistrationPersonalDetailsFragment> {
        interface Builder extends AndroidInjector.Factory<LsvLightRegistrationPersonalDetailsFragment> {}
    }
}
