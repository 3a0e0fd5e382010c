package o;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import common.DialogHelper;

import javax.inject.Inject;

/**
 * The dialogs of the security dialog handler: common.DialogHelper's messages, and the info dialog
 * of the update and maintenance notices (a coloured title, texts, up to two buttons and a
 * checkbox).
 */
public class MessageDialogBuilder extends DialogHelper {

    @Inject
    public MessageDialogBuilder() {
    }

    /**
     * Shows an info dialog. The texts shown are those given (null or empty ones are left out); the
     * primary button runs primaryAction and tells choiceListener, the secondary button tells
     * choiceListener, each with the checkbox's state. Without a secondary button the dialog can't
     * be closed otherwise.
     */
    public void showInfoDialog(Context context, String title, int titleColor, String text, String subtitle,
            String details, String primaryButton, String secondaryButton, String checkboxText,
            Runnable primaryAction, ChoiceListener choiceListener, int icon) {
        SpannableString coloredTitle = new SpannableString(title);
        coloredTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, titleColor)), 0,
                coloredTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StringBuilder message = new StringBuilder();
        for (String part : new String[] { text, subtitle, details }) {
            if (!TextUtils.isEmpty(part)) {
                message.append(message.length() > 0 ? "\n\n" : "").append(part);
            }
        }
        CheckBox checkBox = checkboxText != null ? new CheckBox(context) : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(icon).setTitle(coloredTitle)
                .setMessage(message.toString()).setCancelable(false);
        if (checkBox != null) {
            checkBox.setText(checkboxText);
            builder.setView(checkBox);
        }
        if (!TextUtils.isEmpty(primaryButton)) {
            builder.setPositiveButton(primaryButton, (dialog, which) -> {
                if (primaryAction != null) {
                    primaryAction.run();
                }
                if (choiceListener != null) {
                    choiceListener.onChoice(true, checkBox != null && checkBox.isChecked());
                }
            });
        }
        if (secondaryButton != null) {
            builder.setNegativeButton(secondaryButton, (dialog, which) -> {
                if (choiceListener != null) {
                    choiceListener.onChoice(false, checkBox != null && checkBox.isChecked());
                }
            });
        }
        showDialog(builder.create());
    }

    /** Told which button of an info dialog was pressed and whether its checkbox was ticked. */
    public interface ChoiceListener {
        void onChoice(boolean primary, boolean checked);
    }
}
