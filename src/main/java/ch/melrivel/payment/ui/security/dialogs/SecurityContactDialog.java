/*
 * A full-screen security dialog whose one wired button closes it and opens the security contact
 * screen; getScreenName gives its fixed screen path.
 */
package ch.melrivel.payment.ui.security.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.melrivel.payment.R;

import o.SecurityContactActivity;

/**
 * Asks for the security contact: next opens the security contact screen.
 */
public class SecurityContactDialog extends FullScreenSecurityDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_security_contact, parent, false);
        view.findViewById(R.id.nextButton).setOnClickListener(v -> {
            dismiss();
            // The intent is built from requireContext, which throws if the fragment is no longer
            // attached to a context.
            startActivity(new Intent(requireContext(), SecurityContactActivity.class));
        });
        return view;
    }

    @Override
    public String getScreenName() {
        return "/dialog/securityContact";
    }
}
