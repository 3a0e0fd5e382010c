package o;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

public class LocationErrorDialog extends BaseDialog {

    @Override
    public final void setupViews(final Context context) {
        // Drawables and colours use the dialog's getContext(), while the tint uses the passed
        // context.
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tw_icon_doesnotwork));
        background.setBackground(ContextCompat.getDrawable(getContext(), R.color.errorBackgroundColor));
        applyTint(context, R.color.errorContrastIconColor);
        titleView.setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_header);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.errorBackgroundColor));
        textView.setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_text);
        buttonBar.getBtnPrimary().setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_button_settings);
        buttonBar.getBtnSecondary().setText(ch.bcv.melrivel.R.string.pkapp_paymentNoLocationNotAllowed_button_cancel);
        // Shows the button bar and hides the content view, so only title, text and buttons remain.
        buttonBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // The primary button opens settings; the secondary only dismisses.
        buttonBar.getBtnPrimary().setOnClickListener(new OpenSettingsListener(this));
        buttonBar.getBtnSecondary().setOnClickListener(new DismissListener(this));
    }

}
