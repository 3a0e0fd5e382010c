/*
 * Activity for the registered account data screen. The FragmentScreen annotation names
 * SettingsProfileFragment as its content. It sets the toolbar title on creation and releases its
 * resources before the superclass teardown. It reports a fixed screen path, and on cancel it
 * starts the more menu screen through launchWithResult.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity;
import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;
import ch.melrivel.payment.ui.components.listeners.OnContinueListener;

@FragmentScreen(getFragmentClass = SettingsProfileFragment.class)
public class RegisteredAccountDataActivity extends ContentFragmentActivity implements OnContinueListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.pkapp_registeredAccountData_header_registeredAccountData);
    }

    @Override
    public void onDestroy() {
        // Resources are released before super.onDestroy so the superclass teardown runs last.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public final String getScreenPath() {
        return "/registeredAccountData";
    }

    @Override
    public void onContinue() {

    }

    @Override
    public void onCancel() {
        launchWithResult(new Intent(this, MoreMenuActivity.class));
    }
}
