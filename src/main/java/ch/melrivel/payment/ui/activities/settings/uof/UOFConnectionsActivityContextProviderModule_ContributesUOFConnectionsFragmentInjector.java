/*
 * Declares a fragment-scoped Dagger subcomponent builder for UOFConnectionsFragment, and an
 * abstract binding that exposes its factory as a generic AndroidInjector.Factory.
 */
package ch.melrivel.payment.ui.activities.settings.uof;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class UOFConnectionsActivityContextProviderModule_ContributesUOFConnectionsFragmentInjector {

    /**
     * Lets the injector map the fragment's factory under the generic AndroidInjector.Factory
     * type.
     */
    abstract AndroidInjector.Factory<?> bindFactory(Builder.Factory factory);

    @FragmentScoped
    public interface Builder extends AndroidInjector<UOFConnectionsFragment> {

        interface Factory extends AndroidInjector.Factory<UOFConnectionsFragment> {
        }
    }

}
