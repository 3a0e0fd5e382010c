/*
 * PIN entry dialog that, once its view exists, wires the forgot-PIN button to a click listener
 * that receives this dialog. The rest of its behaviour comes from PinEntryDialog.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

import javax.inject.Inject;

import shared.ForgotPinEntryClickListener;
import common.TwoFactorAuthConfig;

public class WhitelabelPinEntryDialog extends PinEntryDialog {

    @Inject
    public TwoFactorAuthConfig twoFactorAuthenticationFeaturesConfiguration;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button forgotPinButton = getView() != null ? getView().findViewById(R.id.forgotPinButton) : null;
        forgotPinButton.setOnClickListener(new ForgotPinEntryClickListener(this));
    }
}
