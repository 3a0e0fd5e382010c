package o;

import android.app.Activity;

import ch.melrivel.payment.ui.activities.start.StartActivity;

import common.ActivityRegistry;

/**
 * The screens o.ActivityProvider names; as an {@link ActivityRegistry}, the next screen of a not
 * yet activated user is registration, and the start screen is the launcher.
 */
public interface ActivityNavigation extends ActivityRegistry {
    Class<? extends Activity> registrationActivity();

    Class<? extends Activity> thirdPartyOfferActivity();

    Class<? extends Activity> homeActivity();

    Class<? extends Activity> termsAndConditionsActivity();

    Class<? extends Activity> closeAccountActivity();

    @Override
    default Class<? extends Activity> getThirdPartyOffersActivityClass() {
        return thirdPartyOfferActivity();
    }

    @Override
    default Class<? extends Activity> nextActivityClass() {
        return registrationActivity();
    }

    @Override
    default Class<? extends Activity> startActivityClass() {
        return StartActivity.class;
    }
}
