/*
 * Click handler for the location error dialog's primary button that opens a system settings
 * screen, choosing location settings or this app's details page from the dialog's arguments.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class OpenSettingsListener implements View.OnClickListener {

    private LocationErrorDialog dialog;

    @Override
    public void onClick(View v) {
        LocationErrorDialog dialog = this.dialog;
        FragmentActivity activity = dialog.getActivity();
        // A dialog no longer attached to an activity yields null here, and the click then does
        // nothing.
        if (activity != null) {
            Intent intent = new Intent();
            Bundle arguments = dialog.getArguments();
            // Missing arguments, a missing key or a false value all select the app details page.
            boolean calledFromLocationServiceResult = arguments != null && arguments.containsKey("calledFromLocationServiceResult") ? arguments.getBoolean("calledFromLocationServiceResult") : false;
            if (calledFromLocationServiceResult) {
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
            }
            // Request code 77 tags the result delivered back to the activity's onActivityResult.
            activity.startActivityForResult(intent, 77);
        }
    }

    public OpenSettingsListener(final LocationErrorDialog dialog) {
        this.dialog = dialog;
    }
}
