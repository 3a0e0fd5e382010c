/*
 * Hosts SettingsSecurityFragment through the FragmentScreen annotation, sets the security settings
 * title on creation, and reports /security as its screen path.
 */
package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

@FragmentScreen(getFragmentClass = SettingsSecurityFragment.class)
public class SettingsSecurityActivity extends ContentFragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.settings_security_title);
    }

    @Override
    public final String getScreenPath() {
        return "/security";
    }
}
