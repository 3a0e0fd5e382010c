/*
 * Fills an in-app alert dialog with a success message once a context is available: a checkmark
 * icon on a success background, a success-coloured title, body and button texts from the
 * P2P-activation strings, and a single button that closes the dialog.
 */
package app;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;
import o.InAppAlertDialogFragment;

/**
 * Fragment for showing a success message about the P2P setting change
 */
public class P2pSettingsSuccessFragment extends InAppAlertDialogFragment {

    public static final String FRAGMENT_TAG = "P2PSettingsSuccessDialogFragment";

    @Override
    public final void onContextAvailable(Context context) {
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tw_payment_ico_checkmark_success));
        iconBackground.setBackground(ContextCompat.getDrawable(getContext(), R.color.successBackgroundColor));
        setIconTint(context, R.color.successContrastIconColor);
        title.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActiveSuccessful_alertTitle);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.successBackgroundColor));
        body.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActiveSuccessful_alertText);
        button.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActiveSuccessful_alertButton);
        // Only the single-button layout is used, so the two-button group is hidden and the lone
        // button is shown.
        twoButtons.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new CloseDialogClickListener(this));
    }
}
