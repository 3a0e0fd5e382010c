package o;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CompletableFuture;

/**
 * Biometric unlock as the PIN step of onboarding uses it: whether the device offers it, whether the
 * user has it on, and enrolment of the new PIN behind the biometric prompt (the future completes
 * once enrolment is done, or exceptionally when it fails or is cancelled).
 */
public interface BiometricService {
    boolean isAvailable();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    CompletableFuture<Void> enroll(Activity activity, Lifecycle lifecycle, String pin);
}
