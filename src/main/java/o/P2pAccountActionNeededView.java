/*
 * Action-needed dialog that asks the user to activate P2P. setupContent fills the icon, title,
 * text and two buttons inherited from ActionNeededDialog with warning styling. It then wires both
 * buttons to click listeners that hold this dialog.
 */
package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

import com.google.android.material.button.MaterialButton;

public class P2pAccountActionNeededView extends ActionNeededDialog {
    public static final String FRAGMENT_TAG = "P2PAccountActionNeededDialogFragment";

    @Override // common.ActionNeededDialog
    public final void setupContent(Context context) {
        this.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tw_icon_alert_p2p));
        // ContextCompat.getDrawable on a color resource yields a solid color drawable for the icon
        // background.
        this.iconBackground.setBackground(ContextCompat.getDrawable(getContext(), R.color.warningBackgroundColor));
        // The icon tint is resolved with the context argument, whereas the other resource lookups
        // use getContext().
        applyIconColor(context, R.color.errorContrastIconColor);
        this.title.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActive_title);
        this.title.setTextColor(ContextCompat.getColor(getContext(), R.color.warningBackgroundColor));
        this.text.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActive_text);
        MaterialButton btnPrimary = this.buttonBar.getBtnPrimary();
        MaterialButton btnSecondary = this.buttonBar.getBtnSecondary();
        btnPrimary.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActive_buttonSmsVerification);
        btnSecondary.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActive_buttonCancel);
        btnPrimary.setOnClickListener(new SmsVerificationClickListener(this));
        btnSecondary.setOnClickListener(new CancelClickListener(this));
    }
}
