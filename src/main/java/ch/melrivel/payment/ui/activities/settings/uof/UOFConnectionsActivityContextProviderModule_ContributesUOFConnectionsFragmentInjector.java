package ch.melrivel.payment.ui.activities.settings.uof;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.FragmentInjector;

public abstract class UOFConnectionsActivityContextProviderModule_ContributesUOFConnectionsFragmentInjector {

    /**
     * Lets the injector map the fragment's factory under the generic FragmentInjector.Factory
     * type.
     */
    abstract FragmentInjector.Factory<?> bindFactory(Builder.Factory factory);

    /**
     * Objects scoped to this subcomponent live as long as one UOFConnectionsFragment.
     */
    @FragmentScoped
    public interface Builder extends FragmentInjector<UOFConnectionsFragment> {

        interface Factory extends FragmentInjector.Factory<UOFConnectionsFragment> {
        }
    }

}
