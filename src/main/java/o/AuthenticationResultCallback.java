/*
 * Receives an activity result and, without passing its value on, hands control to the static
 * result handler of AuthenticationSelectionFragment.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment;

public final class AuthenticationResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object activityResult) {
        AuthenticationSelectionFragment.handleActivityResult();
    }
}
