/*
 * Holds the injection wiring for TwoFactorAuthenticationActivity: an activity-scoped subcomponent
 * that injects one instance, and an abstract binding that presents its factory as a general
 * AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesTwoFactorAuthenticationActivityInjector {
    private ActivityInjectorModule_ContributesTwoFactorAuthenticationActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(TwoFactorAuthenticationActivitySubcomponent.Factory builder);

    /**
     * ActivityScoped bindings inside this subcomponent are created once per injected activity.
     */
    @ActivityScoped
    public interface TwoFactorAuthenticationActivitySubcomponent extends AndroidInjector<TwoFactorAuthenticationActivity> {

        interface Factory extends AndroidInjector.Factory<TwoFactorAuthenticationActivity> {
        }
    }
}
