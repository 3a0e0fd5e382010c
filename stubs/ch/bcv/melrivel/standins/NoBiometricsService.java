package ch.bcv.melrivel.standins;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CompletableFuture;

import o.BiometricService;

/**
 * Stand-in for the device's biometric unlock (a device service): the host has no biometric sensor,
 * so biometrics are never available or on, and an enrolment fails.
 */
public final class NoBiometricsService implements BiometricService {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public CompletableFuture<Void> enroll(Activity activity, Lifecycle lifecycle, String pin) {
        CompletableFuture<Void> enrolment = new CompletableFuture<>();
        enrolment.completeExceptionally(new UnsupportedOperationException("no biometric sensor"));
        return enrolment;
    }
}
