/*
 * Handles the outcome of biometric enrollment on the PIN definition screen. A null error shows a
 * confirmation dialog whose button continues enrollment. A BiometricError disables the biometric
 * checkbox when the service is unavailable, and a cancellation by the user unchecks it.
 */
package app;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.business.biometrics.BiometricCancellationException;
import ch.melrivel.payment.business.biometrics.BiometricError;
import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment;

import java.util.function.BiConsumer;

public final class PinResultConsumer implements BiConsumer {
    private PinDefinitionFragment fragment;

    public PinResultConsumer(PinDefinitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        PinDefinitionFragment pinDefinitionFragment = this.fragment;
        // The first argument is ignored; the second must be a Throwable or null, otherwise the
        // cast throws ClassCastException.
        Throwable th = (Throwable) obj2;
        if (th == null) {
            // Without a context the fragment is detached, so the dialog is skipped and
            // continueAfterEnrollment is not reached.
            if (pinDefinitionFragment.getContext() != null) {
                pinDefinitionFragment.dialogHelperLazy.get().showDialog(pinDefinitionFragment.getActivity(), "", pinDefinitionFragment.getString(R.string.pkapp_securitySettings_alert_android_authentication_biometric), pinDefinitionFragment.getString(R.string.pkapp_securitySettings_alert_fingerprintEnabledButtonOkay), () -> pinDefinitionFragment.continueAfterEnrollment());
            }
        } else if (th instanceof BiometricError) {
            if (!pinDefinitionFragment.biometricService.isAvailable() && pinDefinitionFragment.isAdded()) {
                pinDefinitionFragment.cbUseBiometric.setChecked(false);
                pinDefinitionFragment.cbUseBiometric.setEnabled(false);
            }
        } else if ((th instanceof BiometricCancellationException) && ((BiometricCancellationException) th).getByUser() && pinDefinitionFragment.isAdded()) {
            pinDefinitionFragment.cbUseBiometric.setChecked(false);
        }
    }
}
