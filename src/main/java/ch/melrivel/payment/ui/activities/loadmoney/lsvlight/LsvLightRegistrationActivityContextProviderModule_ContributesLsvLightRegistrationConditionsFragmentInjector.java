/*
 * Gives the conditions fragment its own FragmentScoped Dagger subcomponent and exposes the
 * subcomponent's builder as a wildcard AndroidInjector.Factory, through which dagger.android can
 * fill that fragment's injected members.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment;

import dagger.android.AndroidInjector;

public abstract class LsvLightRegistrationActivityContextProviderModule_ContributesLsvLightRegistrationConditionsFragmentInjector {
    abstract AndroidInjector.Factory<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends AndroidInjector<LsvLightRegistrationConditionsFragment> {
        interface Builder extends AndroidInjector.Factory<LsvLightRegistrationConditionsFragment> {}
    }
}
