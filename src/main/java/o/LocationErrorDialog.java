/*
 * Fills a shared in-app alert with the location-not-allowed error once a context is available, and
 * wires its two buttons. The primary button opens a settings screen through OpenSettingsListener,
 * and the secondary closes the dialog through DismissListener.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

public class LocationErrorDialog extends InAppAlertDialogFragment {

    @Override
    public final void onContextAvailable(final Context context) {
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tw_icon_doesnotwork));
        iconBackground.setBackground(ContextCompat.getDrawable(getContext(), R.color.errorBackgroundColor));
        setIconTint(context, R.color.errorContrastIconColor);
        title.setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_header);
        // The title reuses the error background colour as its text colour.
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.errorBackgroundColor));
        body.setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_text);
        twoButtons.getBtnPrimary().setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_button_settings);
        twoButtons.getBtnSecondary().setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_button_cancel);
        // Shows the two-button row and hides the single button, so only the settings and cancel
        // actions are offered.
        twoButtons.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        twoButtons.getBtnPrimary().setOnClickListener(new OpenSettingsListener(this));
        twoButtons.getBtnSecondary().setOnClickListener(new DismissListener(this));
    }

}
