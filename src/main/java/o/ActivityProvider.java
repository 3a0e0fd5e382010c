/*
 * Maps navigation targets to concrete Activity classes so callers can open screens through the
 * ActivityNavigation interface without referring to the screen classes directly. Each method
 * returns a fixed class literal and holds no state, so every call gives the same result.
 */
package o;

import android.app.Activity;

import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;
import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity;
import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity;

import javax.inject.Inject;

/**
 * Injectable with no dependencies. Callers receive Class objects and build their own intents from
 * them.
 */
public class ActivityProvider implements ActivityNavigation {
    @Inject
    public ActivityProvider() {
    }

    @Override
    public final Class<? extends Activity> registrationActivity() {
        return RegistrationActivity.class;
    }

    @Override
    public final Class<? extends Activity> thirdPartyOfferActivity() {
        return SettingsThirdPartyOfferActivity.class;
    }

    @Override
    public final Class<? extends Activity> homeActivity() {
        return HomeActivity.class;
    }

    @Override
    public final Class<? extends Activity> termsAndConditionsActivity() {
        return SettingsTermsAndConditionsActivity.class;
    }

    @Override
    public final Class<? extends Activity> closeAccountActivity() {
        return CloseAccountActivity.class;
    }
}
