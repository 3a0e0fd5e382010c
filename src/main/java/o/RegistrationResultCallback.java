/*
 * Activity-result callback that ignores the result object, so every returned result, including a
 * cancellation, triggers RegistrationProcessActivity.handleActivityResult on the stored activity.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import ch.melrivel.payment.sc.ui.activities.RegistrationProcessActivity;

public final class RegistrationResultCallback implements ActivityResultCallback {
    private RegistrationProcessActivity activity;

    public RegistrationResultCallback(RegistrationProcessActivity registrationProcessActivity) {
        this.activity = registrationProcessActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        RegistrationProcessActivity.handleActivityResult(this.activity);
    }
}
