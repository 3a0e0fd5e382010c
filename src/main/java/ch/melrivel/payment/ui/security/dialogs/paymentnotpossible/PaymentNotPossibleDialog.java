package ch.melrivel.payment.ui.security.dialogs.paymentnotpossible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;

/**
 * Shown over an app switch (the launch switcher) when the account can't pay: closing it returns to
 * the caller.
 */
public class PaymentNotPossibleDialog extends FullScreenSecurityDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_not_possible, parent, false);
        view.findViewById(R.id.closeButton).setOnClickListener(v -> {
            dismiss();
            requireActivity().finish();
        });
        return view;
    }

    @Override
    public String getScreenName() {
        return "/dialog/paymentNotPossible";
    }
}
