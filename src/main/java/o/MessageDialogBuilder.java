package o;

import android.content.Context;
import android.os.Handler;

import common.DialogHelper;

import core.ResourceProvider;

import javax.inject.Inject;

/**
 * The dialogs of the security dialog handler: common.DialogHelper's messages, and the info dialog
 * of the update and maintenance notices, which is o.DialogHelper's in-app alert (a coloured title,
 * texts, up to two buttons and a checkbox).
 */
public class MessageDialogBuilder extends DialogHelper {

    @Inject
    public MessageDialogBuilder(ResourceProvider resources, ErrorMessageResolver errorMapper, Completion completion,
            HintFormatter textFormatter, Handler mainHandler, RatingConfig ratingConfig, DialogStateHolder stateHolder) {
        super(resources, errorMapper, completion, textFormatter, mainHandler, ratingConfig, stateHolder);
    }

    /**
     * Shows the in-app alert under the name the security dialog handler calls it by: the primary
     * button runs primaryAction, and each button tells choiceListener the checkbox's state.
     */
    public void showInfoDialog(Context context, String title, int titleColor, String text, String subtitle,
            String details, String primaryButton, String secondaryButton, String checkboxText,
            Runnable primaryAction, ToolbarStateListener choiceListener, int icon) {
        showInAppAlert(context, title, titleColor, text, subtitle, details, primaryButton, secondaryButton,
                checkboxText, primaryAction, choiceListener, icon);
    }
}
