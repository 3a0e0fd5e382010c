/*
 * Activity result callback that tells RegistrationProcessActivity through its static
 * handleActivityResult whenever a launched activity returns.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import ch.melrivel.payment.sc.ui.activities.RegistrationProcessActivity;

public final class RegistrationProcessResultCallback implements ActivityResultCallback {

    private RegistrationProcessActivity activity;

    public RegistrationProcessResultCallback(RegistrationProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object any) {
        // The result object is ignored; only the stored activity is passed on.
        RegistrationProcessActivity.handleActivityResult(activity);
    }
}
