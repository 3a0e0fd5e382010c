/*
 * One-time PIN dialog that adds a handler to the forgot-PIN button and records in the shared reset
 * state manager that an OTP was submitted.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.ui.security.PinResetState;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;

import javax.inject.Inject;

import common.TwoFactorAuthConfig;

import o.CheckedTextViewClickListener;
import o.PinResetStateManager;

public class WhitelabelOneTimePinDialog extends OneTimePinEntryDialog {

    @Inject
    public PinResetStateManager pinResetStateManager;

    @Inject
    public TwoFactorAuthConfig twoFactorAuthenticationFeaturesConfiguration;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button forgotOtpButton = view.findViewById(R.id.forgotPinButton);
        forgotOtpButton.setOnClickListener(new CheckedTextViewClickListener(this));
    }

    @Override
    public final void submitPin() {
        super.submitPin();
        // The state is set only after the parent's submitPin returns, so nothing is recorded if
        // that call throws.
        pinResetStateManager.state = PinResetState.OTP_SUBMITTED;
    }
}
