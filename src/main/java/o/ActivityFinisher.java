/*
 * Cancels the registration location screen when run, giving it result code 0
 * (Activity.RESULT_CANCELED) and then finishing it.
 */
package o;

import android.app.Activity;

import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;

public final class ActivityFinisher implements Runnable {
  private RegistrationLocationActivity activity;

  @Override public final void run() {
    finishActivity();
  }

  public ActivityFinisher(RegistrationLocationActivity activity) {
    this.activity = activity;
  }

  private void finishActivity() {
    Activity activity = this.activity;
    // The result is set before finish() so that it reaches the caller.
    activity.setResult(0);
    activity.finish();
  }
}
