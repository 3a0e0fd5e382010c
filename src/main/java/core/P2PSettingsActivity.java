/*
 * Activity hosting SettingsP2PFragment; it sets the toolbar and window titles and relays settings
 * events and loaded settings to the current fragment.
 */
package core;

import android.os.Bundle;
import android.widget.TextView;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.settings.p2p.SettingsP2PFragment;
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

import o.ContentFragmentActivity;
import o.FragmentScreen;

@FragmentScreen(getFragmentClass = SettingsP2PFragment.class)
public class P2PSettingsActivity extends ContentFragmentActivity implements P2PSettingsScreen {
    @Override
    public final void onSettingsEvent() {
        // Events are passed on only when the current fragment implements
        // P2PSettingsScreen.Listener; otherwise they are dropped.
        if (getCurrentFragment() instanceof P2PSettingsScreen.Listener) {
            ((P2PSettingsScreen.Listener) getCurrentFragment()).handleSettingsEvent();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String title = getLocalizedString(R.string.pkapp_p2pSettings_title);
        TextView textView = (TextView) findViewById(ch.melrivel.payment.R.id.toolbarTitleText);
        // The toolbar title view may be absent from the layout, so its text is set only when the
        // view is found; setTitle runs either way.
        if (textView != null) {
            textView.setText(title);
        }
        setTitle(title);
    }

    @Override
    public final void onSettingsLoaded(P2PSettingsResponse response) {
        if (getCurrentFragment() instanceof P2PSettingsScreen.Listener) {
            ((P2PSettingsScreen.Listener) getCurrentFragment()).showSettings(response);
        }
    }

    @Override
    public final String getScreenPath() {
        // Fixed path that identifies this screen.
        return "/p2pSettings";
    }
}
