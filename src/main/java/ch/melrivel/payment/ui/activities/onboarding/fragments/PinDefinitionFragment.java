/*
 * Onboarding step where the user enters a PIN twice and may opt into biometric unlock. Two text
 * watchers re-check the input as it changes, and validateInputs turns the validator's result into
 * the continue button's state and the repeat field's error. On continue, the PIN is saved to the
 * onboarding service's PIN step. With the biometric box checked, continuing waits for enrollment
 * and resumes through continueAfterEnrollment; otherwise any enabled biometrics are switched off
 * and the step continues at once.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState;

import com.google.android.material.textfield.TextInputLayout;

import dagger.Lazy;

import javax.inject.Inject;

import o.BiometricService;
import app.PinResultConsumer;
import common.DialogHelper;
import o.KeyboardHelper;
import o.OnboardingService;
import o.PinValidationResult;
import o.PinValidator;
import core.ResourceProvider;
import o.ContentLayout;
import o.SimpleTextWatcher;

@ContentLayout(R.layout.fragment_pin_definition)
public class PinDefinitionFragment extends BaseRegistrationFragment {

    /**
     * Watcher for the first field. Once its length is acceptable it runs the full check, and if
     * the pair is not yet valid it moves focus to the repeat field.
     */
    private TextWatcher pinTextWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {

            // Text can change after the fragment is removed. This guard keeps the watcher from
            // touching views or resources then.
            if (!isAdded()) {
                return;
            }

            String pinString = editable.toString();
            // Only LENGTH_INVALID counts as failing here. Other failing states are left to
            // validateInputs, which compares both fields.
            boolean isPinValid = pinValidator.validatePin(pinString).state != PinValidationState.LENGTH_INVALID;

            if (isPinValid) {
                if (!validateInputs()) {
                    pinRepeatInput.getEditText().requestFocus();
                }
            } else {
                // A length-invalid PIN disables continue directly, without touching the repeat
                // field's error.
                continueButtons.setPrimaryButtonDisabled();
            }
        }
    };


    /**
     * Watcher for the repeat field. It uses the same length gate as the first field but does not
     * move focus.
     */
    private TextWatcher repeatTextWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {

            if (!isAdded()) {
                return;
            }

            String pinString = editable.toString();
            boolean isPinValid = pinValidator.validatePin(pinString).state != PinValidationState.LENGTH_INVALID;

            if (isPinValid) {
                // The returned flag is ignored; validateInputs already updates the button and the
                // error state.
                validateInputs();
            } else {
                continueButtons.setPrimaryButtonDisabled();
            }
        }
    };

    @BindView(R.id.pinInput)
    TextInputLayout pinInput;
    @BindView(R.id.pinRepeatInput)
    TextInputLayout pinRepeatInput;
    @BindView(R.id.cbUseBiometric)
    public CheckBox cbUseBiometric;
    @BindView(R.id.baseLayout) RelativeLayout baseLayout;

    @Inject public Lazy<DialogHelper> dialogHelperLazy;
    @Inject public BiometricService biometricService;
    @Inject public PinValidator pinValidator;
    @Inject public KeyboardHelper keyboardHelper;
    @Inject public OnboardingService onboardingService;
    @Inject public ResourceProvider contextWrapper;


    @Override
    public void initializeViews() {
        // Returns early when the fragment is not attached, leaving views and resources untouched.
        if (!isAdded()) {
            return;
        }
        title.setText(contextWrapper.getString(R.string.pkapp_onboardingstepsix_label_header));
        bodyText.setText(contextWrapper.getString(R.string.pkapp_onboardingstepsix_label_bodytext));
        // Both fields start empty whenever the views are initialised, so a PIN is never prefilled.
        pinInput.getEditText().setText("");
        pinRepeatInput.getEditText().setText("");

        // When biometrics are available, the box is shown and pre-checked, and
        // jumpDrawablesToCurrentState skips the check animation. Otherwise it is INVISIBLE,
        // keeping its space, and unchecked so that notifyContinue takes the non-biometric path.
        if (biometricService.isAvailable()) {
            cbUseBiometric.setVisibility(View.VISIBLE);
            cbUseBiometric.setChecked(true);
            cbUseBiometric.jumpDrawablesToCurrentState();
        } else {
            cbUseBiometric.setVisibility(View.INVISIBLE);
            cbUseBiometric.setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the input's queue so validation runs after the current frame, bringing the
        // continue button in line with whatever the fields hold on resume.
        pinInput.post(this::validateInputs);
    }

    @Override
    public void notifyContinue() {
        // The PIN is saved before either branch, so it is stored whatever enrollment later
        // returns.
        onboardingService.getPinStep().savePin(pinInput.getEditText().getText().toString());
        if (cbUseBiometric.isChecked()) {

            // Continuation waits for enrollment. PinResultConsumer runs on the main thread, where
            // it can touch views and call continueAfterEnrollment.
            biometricService.enroll(
                    getActivity(),
                    getActivity().getLifecycle(),
                    pinInput.getEditText().getText().toString()
            ).whenCompleteAsync(
                    new PinResultConsumer(this),
                    ContextCompat.getMainExecutor(requireContext())
            );

        } else {
            // With the box unchecked, any previously enabled biometric unlock is turned off before
            // continuing immediately.
            if (biometricService.isEnabled()) {
                biometricService.setEnabled(false);
            }
            // super.notifyContinue is used because calling this override again would save the PIN
            // again and re-enter this branch.
            super.notifyContinue();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        pinInput.getEditText().addTextChangedListener(pinTextWatcher);
        pinRepeatInput.getEditText().addTextChangedListener(repeatTextWatcher);
    }

    @Override
    public void removeListeners() {
        // Watchers are removed before the superclass cleanup, the reverse of setListeners, which
        // adds them after super.setListeners.
        pinInput.getEditText().removeTextChangedListener(pinTextWatcher);
        pinRepeatInput.getEditText().removeTextChangedListener(repeatTextWatcher);
        super.removeListeners();
    }

    /**
     * There are three outcomes. A valid pair enables continue, hides the keyboard and returns
     * true. LENGTH_INVALID disables continue without an error. Any other invalid state disables
     * continue and shows the error text on the repeat field.
     */
    public final boolean validateInputs() {
        if (!isAdded()) {
            return false;
        }

        String pin = pinInput.getEditText().getText().toString();
        String pinRepeat = pinRepeatInput.getEditText().getText().toString();

        PinValidationResult validationResult = pinValidator.validate(pin, pinRepeat);
        if (validationResult.isValid()) {
            pinRepeatInput.setErrorEnabled(false);
            continueButtons.setPrimaryButtonEnabled();

            Activity activity = getActivity();
            if (activity != null) {
                View view = activity.getCurrentFocus();
                // The keyboard is hidden using whichever view has focus at that moment, which may
                // be null.
                KeyboardHelper.hideKeyboard(view);
            }

            pinRepeatInput.setErrorEnabled(false);
            return true;
        } else if (validationResult.state == PinValidationState.LENGTH_INVALID) {
            continueButtons.setPrimaryButtonDisabled();
            pinRepeatInput.setErrorEnabled(false);
        } else {
            continueButtons.setPrimaryButtonDisabled();
            pinRepeatInput.setError(contextWrapper.getString(R.string.pkapp_PIN_def_07_1));
            pinRepeatInput.setErrorEnabled(true);
        }

        return false;
    }

    /**
     * Resume point once biometric enrollment completes. It bypasses this class's notifyContinue,
     * so the PIN is not saved again and enrollment is not restarted.
     */
    public final void continueAfterEnrollment() {
        super.notifyContinue();
    }

    @Override
    public final String getRoute() {
        return "/onboarding/pin";
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }
}
