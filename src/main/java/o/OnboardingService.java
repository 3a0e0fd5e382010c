package o;

import ch.melrivel.issuing.walletapp.model.TrackingEnabled;

/**
 * The onboarding service the registration and identification steps are given: the data the steps
 * collect, the PIN step, and the submission of the registration, whose outcome is reported under
 * ACTION_REGISTRATION.
 */
public interface OnboardingService {
    String ACTION_REGISTRATION = "ch.melrivel.payment.business.registration.implementation.OnboardingService";

    /** Starts a new onboarding: the data of an earlier one is dropped. */
    void prepare();

    RegistrationData getRegistrationData();

    PinStep getPinStep();

    /** Sends the PIN, security contact and tracking choice to the issuer. */
    void submit();

    interface PinStep {
        void savePin(String pin);
    }

    /** What the onboarding steps have entered so far. */
    final class RegistrationData {
        private String email;
        private TrackingEnabled trackingEnabled = TrackingEnabled.UNKNOWN;

        public boolean hasEmail() {
            return email != null && !email.isEmpty();
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public TrackingEnabled getTrackingEnabled() {
            return trackingEnabled;
        }

        public void setTrackingEnabled(TrackingEnabled trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
        }
    }
}
