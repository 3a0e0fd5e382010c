package app;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

/**
 * Fragment for showing a success message about the P2P setting change
 */
public class P2pSettingsSuccessFragment extends StatusDialogFragment {

    /**
     * Tag for finding or replacing this dialog in the fragment manager.
     */
    public static final String FRAGMENT_TAG = "P2PSettingsSuccessDialogFragment";

    @Override
    public final void setupViews(Context context) {
        // The context parameter is used only for tinting; the other drawables and colors come from
        // getContext(), so the fragment must be attached.
        checkmarkIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tw_payment_ico_checkmark_success));
        background.setBackground(ContextCompat.getDrawable(getContext(), R.color.successBackgroundColor));
        tintIcon(context, R.color.successContrastIconColor);
        titleView.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActiveSuccessful_alertTitle);
        // The title uses the success background color as text color so it matches the success
        // banner.
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.successBackgroundColor));
        messageView.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActiveSuccessful_alertText);
        actionButton.setText(ch.bcv.melrivel.R.string.pkapp_setP2pActiveSuccessful_alertButton);
        // Only one button is shown; the action button just closes the dialog.
        secondaryButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new CloseDialogClickListener(this));
    }
}
