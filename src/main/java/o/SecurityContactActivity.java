package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment;

/**
 * Security contact settings screen, tracked under the fragment class and reported with the path
 * "/securityContact".
 */
@ScreenTracking(screen = SettingsSecurityContactFragment.class)
public class SecurityContactActivity extends BaseSecurityActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleRes(R.string.pkapp_securityContact_header_securityContact);
    }

    @Override
    public final String getScreenPath() {
        return "/securityContact";
    }
}
