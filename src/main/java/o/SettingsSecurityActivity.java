package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

@HostedFragment(fragment = SettingsSecurityFragment.class)
public class SettingsSecurityActivity extends BaseToolbarActivity {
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
