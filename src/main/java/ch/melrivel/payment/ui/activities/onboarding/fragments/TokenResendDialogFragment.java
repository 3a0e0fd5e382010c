/*
 * Shows a dialog that the user cannot cancel, for resending a token to a phone number. newInstance
 * stores whether the number may be changed. onCreate uses that flag to pick one of two layouts,
 * and initializeViews uses it again to choose between an editable field wired to
 * PhoneNumberTextWatcher and a read-only display of phoneNumber. phoneNumber is written to the
 * saved state and read back in onActivityCreated. Pressing continue records a "resendSms"
 * analytics event before the base class handles the action.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ch.melrivel.payment.R;

import javax.inject.Inject;

import common.AnalyticsService;
import common.DataValidation;
import common.TrackedScreen;
import common.ViewStyles;

public class TokenResendDialogFragment extends DefaultMelrivelDialogFragment implements TrackedScreen {

    private static final String BUNDLE_KEY_IS_CHANGE_PHONE_NUMBER_ALLOWED_BUNDLE_KEY = "TokenResendDialogFragment.isChangePhoneNumberallowed";
    private static final String BUNDLE_KEY_PHONE_NUMBER = "phoneNumber";

    @Inject
    public DataValidation dataValidation;

    /**
     * Set from outside this class or restored from saved state; it prefills the editable field or
     * fills the read-only text.
     */
    public String phoneNumber;
    /**
     * Receives each number that PhoneNumberTextWatcher accepts as valid; may stay null.
     */
    public PhoneNumberListener phoneNumberListener;
    @Inject
    public AnalyticsService analyticsService;

    public interface PhoneNumberListener {
        void onPhoneNumberChanged(String phoneNumber);
    }

    /**
     * Told the phone number that a token is (re)sent to.
     */
    public interface ResendListener {
        void setPhoneNumber(String phoneNumber);
    }

    /**
     * The arguments hold only the change-allowed flag; if they are absent, onCreate and
     * initializeViews both treat the flag as false.
     */
    public static TokenResendDialogFragment newInstance(boolean isChangePhoneNumberAllowed) {
        TokenResendDialogFragment fragment = new TokenResendDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_KEY_IS_CHANGE_PHONE_NUMBER_ALLOWED_BUNDLE_KEY, isChangePhoneNumberAllowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments and gets the not-changeable
        // layout.
        boolean isChangePhoneNumberAllowed = getArguments() != null
                && getArguments().getBoolean(BUNDLE_KEY_IS_CHANGE_PHONE_NUMBER_ALLOWED_BUNDLE_KEY);
        if (isChangePhoneNumberAllowed) {
            setLayout(R.layout.dialog_token_number_change);
        } else {
            setLayout(R.layout.dialog_token_number_not_changeable);
        }
    }

    @Override
    protected void notifyContinue() {
        // The resend is tracked against this screen before the continue action is passed to the
        // base class.
        analyticsService.trackEvent("resendSms", this);
        super.notifyContinue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_KEY_PHONE_NUMBER, phoneNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only when the fragment is recreated; on a first start, phoneNumber keeps the value
        // set from outside.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString(BUNDLE_KEY_PHONE_NUMBER);
            updateBodyText();
        }
    }

    @Override
    protected void initializeViews() {
        // Neither the back key nor a touch outside closes the dialog, and the cancel button is
        // hidden below.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        title.setText(getString(R.string.pkapp_onb_mobilenr_verifizierung_01_SystemAlert171_71_1));
        title.setGravity(Gravity.CENTER_HORIZONTAL);

        updateBodyText();
        continueButton.setText(getString(R.string.pkapp_onb_mobilenr_verifizierung_01_SystemAlert171_71_3));

        cancelButton.setVisibility(View.GONE);

        // check if current phone number is allowed to be changed
        boolean isChangePhoneNumberAllowed = getArguments() != null
                && getArguments().getBoolean(BUNDLE_KEY_IS_CHANGE_PHONE_NUMBER_ALLOWED_BUNDLE_KEY);

        if (isChangePhoneNumberAllowed) {
            // Both branches look up the same id; the layout chosen in onCreate decides whether it
            // is an editable field or plain text.
            final EditText numberEditText = baseLayout.findViewById(R.id.sysalert_edit_input);
            numberEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            ViewStyles.applyEditStyle(numberEditText);
            // The watcher is attached before setText, so a valid prefilled number enables continue
            // and reaches the listener at once.
            numberEditText.addTextChangedListener(new PhoneNumberTextWatcher(this, numberEditText));
            numberEditText.setText(phoneNumber);
        } else {
            // phone number cannot be changed, show current phone number as info text
            final TextView resendInfo = baseLayout.findViewById(R.id.sysalert_edit_input);
            resendInfo.setText(phoneNumber);
            ViewStyles.applyTextStyle(resendInfo);
        }
        analyticsService.trackScreen(this);
    }

    private void updateBodyText() {
        // Only an empty string is passed to String.format, so any placeholder in the resource is
        // filled with nothing and phoneNumber never appears in the body.
        String body = String.format(getString(R.string.pkapp_onb_mobilenr_verifizierung_01_SystemAlert171_71_2), "");
        bodyText.setText(body);
        bodyText.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final String getScreenPath() {
        // Reported to analytics when initializeViews calls trackScreen(this).
        return "/onboarding/smsCodeForgotten";
    }

    @Override
    public final boolean isTracked() {
        return true;
    }
}
