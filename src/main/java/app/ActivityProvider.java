/*
 * Maps each screen role the app asks for (marketing, third-party offer, security settings, terms
 * and close account) to a fixed Activity class. Callers holding the ActivityClassProvider
 * interface can then start these screens without referring to the classes directly. It keeps no
 * state, and every getter returns a class literal.
 */
package app;

import android.app.Activity;

import ch.melrivel.payment.sc.ui.activities.settings.ScCloseAccountActivity;
import ch.melrivel.payment.sc.ui.activities.settings.ScSettingsTermsAndConditionsActivity;
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity;

import javax.inject.Inject;

import o.ActivityClassProvider;

public final class ActivityProvider implements ActivityClassProvider {
    /**
     * The empty injectable constructor lets the injector build this provider with no dependencies.
     */
    @Inject
    public ActivityProvider() {
    }

    @Override
    public Class<? extends Activity> getMarketingActivity() {
        return MarketingActivity.class;
    }

    @Override
    public Class<? extends Activity> getThirdPartyOfferActivity() {
        return SettingsThirdPartyOfferActivity.class;
    }

    @Override
    public Class<? extends Activity> getSecuritySettingsActivity() {
        return SecuritySettingsActivity.class;
    }

    @Override
    public Class<? extends Activity> getTermsActivity() {
        return ScSettingsTermsAndConditionsActivity.class;
    }

    @Override
    public Class<? extends Activity> getCloseAccountActivity() {
        return ScCloseAccountActivity.class;
    }
}
