/*
 * NewClientFragment is the target here: bindFactory returns its FragmentScoped subcomponent's
 * Builder, a factory of Injector for NewClientFragment, as Injector.Factory<?>.
 */
package ch.melrivel.payment.sc.ui.activities;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.Injector;
import o.NewClientFragment;

public abstract class RegistrationProcessActivityContextProviderModule_ContributesKobilPollingFragmentInjector {
    abstract Injector.Factory<?> bindFactory(FragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface FragmentSubcomponent extends Injector<NewClientFragment> {
        interface Builder extends Injector.Factory<NewClientFragment> {}
    }
}
