package ch.bcv.melrivel.standins;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import o.LaunchCallback;

/**
 * Stand-in for the device checks that the registration screens make before they go on (o.LaunchCallback,
 * implemented nowhere in the tree): the device always meets them, so no check screen is started.
 */
public final class NoRegistrationPreconditions implements LaunchCallback {
    @Override
    public void launch(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
    }

    @Override
    public void relaunch(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
    }

    @Override
    public boolean canLaunch(Context context) {
        return true;
    }
}
