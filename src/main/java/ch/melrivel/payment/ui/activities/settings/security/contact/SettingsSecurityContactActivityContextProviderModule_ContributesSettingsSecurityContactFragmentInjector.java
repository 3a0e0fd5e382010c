package ch.melrivel.payment.ui.activities.settings.security.contact;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.FragmentInjector;

/**
 * Declares a fragment-scoped injector for SettingsSecurityContactFragment, bound through its child
 * factory.
 */
public abstract class SettingsSecurityContactActivityContextProviderModule_ContributesSettingsSecurityContactFragmentInjector {

    abstract FragmentInjector.Factory<?> bindFragmentInjectorFactory(Builder.ChildFactory builder);

    @FragmentScoped
    public interface Builder extends FragmentInjector<SettingsSecurityContactFragment> {
        interface ChildFactory extends FragmentInjector.Factory<SettingsSecurityContactFragment> {}
    }
}
