package o;

import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment;

import java.util.function.BiConsumer;

/**
 * The end of the PIN step's biometric enrolment: the step goes on either way; a failed or cancelled
 * enrolment leaves biometrics off.
 */
public final class EnrollmentCallback implements BiConsumer<Void, Throwable> {
    private final PinDefinitionFragment fragment;

    public EnrollmentCallback(PinDefinitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Void result, Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        if (error != null) {
            fragment.cbUseBiometric.setChecked(false);
        }
        fragment.continueAfterEnrollment();
    }
}
