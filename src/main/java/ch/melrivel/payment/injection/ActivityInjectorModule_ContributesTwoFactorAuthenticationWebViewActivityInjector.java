/*
 * Declares the injector for TwoFactorAuthenticationWebViewActivity, separate from the subcomponent
 * for TwoFactorAuthenticationActivity, and binds its factory as a wildcard
 * AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationWebViewActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule_ContributesTwoFactorAuthenticationWebViewActivityInjector {
    private ActivityInjectorModule_ContributesTwoFactorAuthenticationWebViewActivityInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(TwoFactorAuthenticationWebViewActivitySubcomponent.Factory builder);

    /**
     * Because this is its own subcomponent, activity-scoped objects here are never shared with the
     * non-WebView two-factor activity, even when both screens are open.
     */
    @ActivityScoped
    public interface TwoFactorAuthenticationWebViewActivitySubcomponent extends AndroidInjector<TwoFactorAuthenticationWebViewActivity> {

        interface Factory extends AndroidInjector.Factory<TwoFactorAuthenticationWebViewActivity> {
        }
    }
}
