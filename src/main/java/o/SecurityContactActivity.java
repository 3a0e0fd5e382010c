package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment;

/**
 * Security contact settings screen, hosting the fragment named by FragmentScreen and reported with the path
 * "/securityContact".
 */
@FragmentScreen(getFragmentClass = SettingsSecurityContactFragment.class)
public class SecurityContactActivity extends ContentFragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.pkapp_securityContact_header_securityContact);
    }

    @Override
    public final String getScreenPath() {
        return "/securityContact";
    }
}
