package ch.melrivel.payment.ui.activities.loadmoney.lsvlight;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment;

import o.FragmentInjector;

/**
 * Binds the conditions fragment's injector builder; instances created by this subcomponent are
 * shared only within one fragment scope.
 */
public abstract class LsvLightRegistrationActivityContextProviderModule_ContributesLsvLightRegistrationConditionsFragmentInjector {
    abstract FragmentInjector.Builder<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends o.FragmentInjector<LsvLightRegistrationConditionsFragment> {
        interface Builder extends o.FragmentInjector.Builder<LsvLightRegistrationConditionsFragment> {}
    }
}
