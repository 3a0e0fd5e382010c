/*
 * Declares a Dagger Android injector for the security settings fragment: a fragment-scoped
 * injector interface with a nested factory, which the abstract method binds as that fragment's
 * injector factory.
 */
package ch.melrivel.payment.ui.activities.settings.security;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class SettingsSecurityActivityContextProviderModule_ContributesSettingsSecurityFragmentInjector {

    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(Builder.ChildFactory builder);

    @FragmentScoped
    public interface Builder extends AndroidInjector<SettingsSecurityFragment> {
        interface ChildFactory extends AndroidInjector.Factory<SettingsSecurityFragment> {}
    }
}
