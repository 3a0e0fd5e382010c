/*
 * Returns, per screen, the Activity subclass to use, so callers depend on this interface instead
 * of on concrete classes.
 */
package o;

import android.app.Activity;

public interface ActivityClassProvider {
    Class<? extends Activity> getMarketingActivity();

    Class<? extends Activity> getThirdPartyOfferActivity();

    Class<? extends Activity> getSecuritySettingsActivity();

    Class<? extends Activity> getTermsActivity();

    Class<? extends Activity> getCloseAccountActivity();
}
