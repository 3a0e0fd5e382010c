package ch.melrivel.payment.ui.activities.loadmoney.lsvlight;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment;

import o.FragmentInjector;

/**
 * Binds the personal details fragment's injector builder; the subcomponent is fragment scoped, one
 * per injected fragment.
 */
public abstract class LsvLightRegistrationActivityContextProviderModule_ContributesLsvLightRegistrationPersonalDetailsFragmentInjector {
    abstract FragmentInjector.Builder<?> bindBuilder(Subcomponent.Builder builder);

    @FragmentScoped
    public interface Subcomponent extends o.FragmentInjector<LsvLightRegistrationPersonalDetailsFragment> {
        interface Builder extends o.FragmentInjector.Builder<LsvLightRegistrationPersonalDetailsFragment> {}
    }
}
