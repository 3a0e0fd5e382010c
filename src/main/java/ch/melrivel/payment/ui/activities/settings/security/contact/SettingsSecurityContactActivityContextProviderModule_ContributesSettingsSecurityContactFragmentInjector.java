/*
 * Declares a Dagger Android injector for the security contact fragment: a fragment-scoped injector
 * interface with a nested factory, which the abstract method binds as the factory that builds that
 * fragment's injector.
 */
package ch.melrivel.payment.ui.activities.settings.security.contact;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class SettingsSecurityContactActivityContextProviderModule_ContributesSettingsSecurityContactFragmentInjector {

    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(Builder.ChildFactory builder);

    @FragmentScoped
    public interface Builder extends AndroidInjector<SettingsSecurityContactFragment> {
        interface ChildFactory extends AndroidInjector.Factory<SettingsSecurityContactFragment> {}
    }
}
