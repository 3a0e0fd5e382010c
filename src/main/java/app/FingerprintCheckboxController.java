/*
 * Drives the fingerprint opt-in checkbox on a fragment. Checking the box starts biometric
 * enrollment with the EditText's text, from which all whitespace has been removed. Unchecking it
 * turns biometrics off if they were on. Enrollment completes asynchronously on the main thread:
 * success hides the error text, and failure unchecks the box, shows a message and gives the
 * primary button a new listener. Results go back through the FingerprintView callbacks, so the
 * host fragment is expected to implement that interface.
 */
package app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.biometrics.BiometricCancellationException;
import ch.melrivel.payment.business.biometrics.BiometricError;

import java.util.function.BiConsumer;

import javax.inject.Inject;

import o.BiometricService;
import o.LinkClickListener;

public class FingerprintCheckboxController
{
    public BiometricService authenticator;
    
    @Inject
    public FingerprintCheckboxController(final BiometricService authenticator) {
        this.authenticator = authenticator;
    }
    
    /**
     * Reads the checkbox state at call time. When it is unchecked, this disables biometrics only
     * if they are enabled and then reports setup finished; that cast throws ClassCastException if
     * the fragment is not a FingerprintView.
     */
    public final void onFingerprintToggled(final Fragment fragment, final EditText editText) {
        final CheckBox checkBox = (CheckBox)fragment.getView().findViewById(R.id.useFingerprintCheckbox);
        if (checkBox.isChecked()) {
            this.enroll(fragment, editText, checkBox);
            return;
        }
        if (this.authenticator.isEnabled()) {
            this.authenticator.setEnabled(false);
        }
        ((FingerprintView)fragment).onFingerprintSetupFinished();
    }
    
    /**
     * Finds the same checkbox that onFingerprintToggled reads; it throws NullPointerException if
     * the fragment has no view yet.
     */
    public static CheckBox findCheckbox(final Fragment fragment) {
        return (CheckBox)fragment.getView().findViewById(R.id.useFingerprintCheckbox);
    }
    
    private void enroll(final Fragment fragment, final EditText editText, final CheckBox checkBox) {
        final TextView textView = (TextView)fragment.getView().findViewById(R.id.errorMessage);
        // Every whitespace run is removed before enrollment, so "12 34 " becomes "1234". The
        // completion runs on the fragment context's main executor because it updates views.
        this.authenticator.enroll(fragment.getActivity(), fragment.getActivity().getLifecycle(), editText.getText().toString().trim().replaceAll("\\s+", "")).whenCompleteAsync(new BiConsumer() {
            @Override
            public final void accept(final Object o, final Object o2) {
                final Throwable error = (Throwable) o2;
                // A null throwable means enrollment succeeded; a fragment that is not a
                // FingerprintView gets no UI update.
                if (error == null) {
                    if (fragment instanceof FingerprintView) {
                        textView.setVisibility(8);
                        ((FingerprintView) fragment).onFingerprintSetupFinished();
                    }
                    return;
                }
                if (error instanceof BiometricError) {
                    showError(((BiometricError) error).getMessage());
                    return;
                }
                // A cancellation shows the not-recognized text. A throwable that is neither a
                // BiometricError nor a cancellation changes nothing.
                if (error instanceof BiometricCancellationException) {
                    showError(fragment.getString(ch.bcv.melrivel.R.string.fingerprint_state_not_recognized));
                }
            }

            // For a FingerprintView, this unchecks the box, shows the error view, gives the
            // primary button (if present) a LinkClickListener built from this controller, the
            // fragment and the input, and reports failure. For any fragment, the text is then
            // replaced by the message.
            private void showError(final String message) {
                if (fragment instanceof FingerprintView) {
                    checkBox.setChecked(false);
                    textView.setText(ch.bcv.melrivel.R.string.fingerprint_state_not_recognized);
                    textView.setVisibility(0);
                    final View button = fragment.getView().findViewById(R.id.btnPrimary);
                    if (button != null) {
                        button.setOnClickListener(new LinkClickListener(FingerprintCheckboxController.this, fragment, editText));
                    }
                    ((FingerprintView) fragment).onFingerprintSetupFailed();
                }
                // A null message, such as a BiometricError without one, falls back to the
                // not-recognized string.
                final String text = message == null
                        ? fragment.getString(ch.bcv.melrivel.R.string.fingerprint_state_not_recognized) : message;
                textView.setText(text);
                textView.setVisibility(0);
            }
        }, ContextCompat.getMainExecutor(fragment.requireContext()));
    }
    
    /**
     * Callbacks the host fragment implements to learn whether fingerprint setup finished or
     * failed.
     */
    public interface FingerprintView
    {
        void onFingerprintSetupFinished();
        
        void onFingerprintSetupFailed();
    }
}
