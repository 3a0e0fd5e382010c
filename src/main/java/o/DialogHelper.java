/*
 * Builds and shows the app's alert dialogs and keeps track of one current dialog. The public show
 * methods first require a live Activity context. They then go through buildTwoButtonDialog or
 * showMultiButtonDialog, which fill in the title and message via createDialog and finish in
 * showAsCurrent. Under this object's lock, showAsCurrent hands any other current dialog to
 * dismissDialog before showing and recording the new one. dismissDialog posts a button's action on
 * mainHandler and dismisses only while the dialog's activity is alive. showInAppAlert remembers
 * the last title, message and button text so it can skip rebuilding an identical alert.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import common.Translations;

import core.ResourceProvider;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

public class DialogHelper implements DialogPresenter {
    public final DialogStateHolder stateHolder;
    public ResourceProvider resources;
    /**
     * The single dialog this helper treats as on screen. showAsCurrent replaces it and
     * dismissCurrent clears it, both inside synchronized(this).
     */
    public Dialog currentDialog = null;
    Completion completion;
    Handler mainHandler;
    /**
     * lastMessage, lastButton and lastTitle hold the texts of the most recent in-app alert, so
     * showInAppAlert can detect a repeat call.
     */
    String lastMessage;
    private ErrorMessageResolver errorMapper;
    String lastButton;
    String lastTitle;

    @Inject
    public DialogHelper(ResourceProvider resources, ErrorMessageResolver errorMapper, Completion completion, HintFormatter textFormatter, Handler mainHandler, RatingConfig ratingConfig, DialogStateHolder stateHolder) {
        this.resources = resources;
        this.errorMapper = errorMapper;
        this.completion = completion;
        this.mainHandler = mainHandler;
        this.stateHolder = stateHolder;
    }

    /**
     * Title, message and button label all come from the context's string resources, and a null
     * action is passed to the single-button path.
     */
    public final void showP2pActiveFailed(Context context) {
        showSingleButtonDialog(context, context.getString(R.string.pkapp_setP2pActiveFailed_alertTitle), context.getString(R.string.pkapp_smartphoneservice_p2p_error_settingP2pDefaultActiveTechnicalError), context.getString(R.string.pkapp_setP2pActiveFailed_alertButton), null);
    }

    /**
     * Lays out exactly two buttons side by side in dialog_base. Style 0 lets AlertDialog.Builder
     * fall back to the context's default alert dialog theme. The dialog is already shown when it
     * is returned.
     */
    private Dialog buildTwoButtonDialog(Context ctx, String title, String message, String btnText1, String btnText2, final Runnable onClick1, final Runnable onClick2) {
        ViewGroup alertLayoutView = (ViewGroup) LayoutInflater.from(ctx).inflate(ch.melrivel.payment.R.layout.dialog_base, null, false);
        final AlertDialog alertDialog = createDialog(ctx, alertLayoutView, title, message, 0);
        LinearLayout horButtonLayout = (LinearLayout) alertLayoutView.findViewById(ch.melrivel.payment.R.id.sysalert_vertical_btns_container);
        // 0 is LinearLayout.HORIZONTAL, so the container that carries the vertical container's id
        // lays its children out in a row.
        horButtonLayout.setOrientation(0);
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the container for both button ids.
        View buttonLayoutView = LayoutInflater.from(ctx).inflate(ch.melrivel.payment.R.layout.dialog_base_button_horizontal, horButtonLayout, true);
        TextView btn1 = (TextView) buttonLayoutView.findViewById(ch.melrivel.payment.R.id.dialogButton0);
        btn1.setText(HintFormatter.toSpanned(btnText1));
        btn1.setOnClickListener(new PostActionClickListener(this, onClick1, alertDialog));
        TextView btn2 = (TextView) buttonLayoutView.findViewById(ch.melrivel.payment.R.id.dialogButton1);
        btn2.setText(HintFormatter.toSpanned(btnText2));
        btn2.setOnClickListener(new DismissWithActionClickListener(this, onClick2, alertDialog));
        showAsCurrent(alertDialog);
        return alertDialog;
    }

    /**
     * Both labels must be non-null, since length() is called on them. Example: "Cancel" (6 chars)
     * and "Confirm" (7) both fit the 15-character limit and sit side by side. A 16-character label
     * sends both labels to showMultiButtonDialog as a vertical stack. A non-Activity, finishing or
     * destroyed context shows nothing.
     */
    public final void showTwoButtonDialog(Context ctx, String title, String message, String btnText1, String btnText2, Runnable onClick1, Runnable onClick2) {
        boolean isActivityAlive = (ctx instanceof Activity) && !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
        if (!isActivityAlive) {
            return;
        }
        // Short labels fit side by side; longer ones are stacked vertically
        if (btnText1.length() <= 15 && btnText2.length() <= 15) {
            buildTwoButtonDialog(ctx, title, message, btnText1, btnText2, onClick1, onClick2);
            return;
        }
        String[] btnText = {btnText1, btnText2};
        Runnable[] onClick = {onClick1, onClick2};
        showMultiButtonDialog(ctx, title, message, btnText, onClick);
    }

    /**
     * Only a ModuleError contributes its key; any other throwable passes null, and
     * errorMapper.resolve chooses the text. The message is shown without a title and without a tap
     * action.
     */
    public final void showError(Context ctx, Throwable throwable) {
        boolean isActivityAlive = (ctx instanceof Activity) && !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
        if (!isActivityAlive) {
            return;
        }
        String errorKey = throwable instanceof ModuleError ? ((ModuleError) throwable).key : null;
        String errorMessage = this.errorMapper.resolve(errorKey);
        showMessageDialog(ctx, errorMessage, null);
    }

    /**
     * Shows a titleless single-button dialog whose button is labelled with the error_dialog_btn
     * string from resources; onClick may be null.
     */
    public final void showMessageDialog(Context ctx, String message, Runnable onClick) {
        boolean isActivityAlive = (ctx instanceof Activity) && !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
        if (!isActivityAlive) {
            return;
        }
        showSingleButtonDialog(ctx, null, message, this.resources.getString(R.string.error_dialog_btn), onClick);
    }

    /**
     * Buttons are stacked in the rounded layout's container in array order, each pairing
     * btnText[i] with onClick[i]. They are added only when both arrays have the same length. Back
     * press and outside touch cannot cancel the dialog.
     */
    public final void showMultiButtonDialog(Context ctx, String title, String message, String[] btnText, Runnable[] onClick) {
        boolean isActivityAlive = (ctx instanceof Activity) && !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
        if (!isActivityAlive) {
            return;
        }
        ViewGroup alertLayoutView = (ViewGroup) LayoutInflater.from(ctx).inflate(ch.melrivel.payment.R.layout.dialog_base_rounded, null, false);
        final AlertDialog alertDialog = createDialog(ctx, alertLayoutView, title, message, ch.melrivel.payment.R.style.notification_widget_rounded);
        LinearLayout vertButtonLayout = (LinearLayout) alertLayoutView.findViewById(ch.melrivel.payment.R.id.sysalert_vertical_btns_container);
        if (btnText.length == onClick.length) {
            for (int i = 0; i < btnText.length; i++) {
                // With attachToRoot false the container only supplies layout params here, and
                // addView below attaches the button.
                MaterialButton buttonView = (MaterialButton) LayoutInflater.from(ctx).inflate(ch.melrivel.payment.R.layout.dialog_base_button_vertical, vertButtonLayout, false);
                final Runnable click = onClick[i];
                buttonView.setOnClickListener(new DialogActionClickListener(this, alertDialog, click));
                buttonView.setText(HintFormatter.toSpanned(btnText[i]));
                // Only indexes 0 to 3 get distinct ids, dialogButton0 to dialogButton3; any later
                // button keeps whatever id its layout file gives it.
                switch (i) {
                    case 0:
                        buttonView.setId(ch.melrivel.payment.R.id.dialogButton0);
                        break;
                    case 1:
                        buttonView.setId(ch.melrivel.payment.R.id.dialogButton1);
                        break;
                    case 2:
                        buttonView.setId(ch.melrivel.payment.R.id.dialogButton2);
                        break;
                    case 3:
                        buttonView.setId(ch.melrivel.payment.R.id.dialogButton3);
                        break;
                }
                vertButtonLayout.addView(buttonView);
            }
        }
        alertDialog.setCancelable(false);
        showAsCurrent(alertDialog);
    }

    /**
     * Wraps the single label and action into one-element arrays, so this dialog shares the rounded
     * vertical look of the multi-button path.
     */
    public final void showSingleButtonDialog(Context ctx, String title, String message, String btnText, Runnable onClick) {
        boolean isActivityAlive = (ctx instanceof Activity) && !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
        if (!isActivityAlive) {
            return;
        }
        String[] btnText1 = {btnText};
        Runnable[] onClick1 = {onClick};
        showMultiButtonDialog(ctx, title, message, btnText1, onClick1);
    }

    /**
     * Static, so it touches no state of this helper. Each non-blank title or message is looked up
     * with Translations.get and rendered with HintFormatter.toSpanned; a null or blank one has its
     * view hidden. The returned dialog is not yet shown.
     */
    public static AlertDialog createDialog(Context ctx, final ViewGroup diagLayoutView, String title, String message, int style) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, style);
        builder.setView(diagLayoutView);
        TextView titleView = (TextView) diagLayoutView.findViewById(ch.melrivel.payment.R.id.sysalert_title);
        // Example: a title of "   " trims to empty, so hideTitle is true and the title view
        // becomes GONE.
        boolean hideTitle = title == null || title.trim().isEmpty();
        if (!hideTitle) {
            titleView.setText(HintFormatter.toSpanned(Translations.get(title)));
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        titleView.setVisibility(hideTitle ? 8 : 0);
        TextView messageView = (TextView) diagLayoutView.findViewById(ch.melrivel.payment.R.id.sysalert_msg);
        boolean hideMessage = message == null || message.trim().isEmpty();
        if (!hideMessage) {
            messageView.setText(HintFormatter.toSpanned(Translations.get(message)));
        }
        messageView.setVisibility(hideMessage ? 8 : 0);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // getWindow can return null, so the animation is set only when a window exists.
        if (window != null) {
            window.setWindowAnimations(ch.melrivel.payment.R.style.CustomDialogAnimation);
        }
        return dialog;
    }

    /**
     * Showing a new dialog first hands the previous one to dismissDialog with no action. If the
     * dialog passed in is already current, that dismissal is skipped, and the isShowing check
     * prevents a second show call. Cancel is switched off on every dialog shown here.
     */
    public final void showAsCurrent(Dialog dialog) {
        synchronized (this) {
            if (this.currentDialog != null && this.currentDialog != dialog) {
                dismissDialog(this.currentDialog, null);
            }
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            this.currentDialog = dialog;
        }
    }

    /**
     * Any exception thrown while dismissing is swallowed. The finally block clears currentDialog
     * whether the dialog was showing or not, and whether dismissal failed.
     */
    public final void dismissCurrent() {
        synchronized (this) {
            try {
                if (this.currentDialog != null && this.currentDialog.isShowing()) {
                    dismissDialog(this.currentDialog, null);
                }
            } catch (Exception e) {
            } finally {
                this.currentDialog = null;
            }
        }
    }

    /**
     * title, message and primaryText must be non-null, since equalsIgnoreCase is called on them.
     * Example: a second call with "Update" instead of "update", the same message and the same
     * button, while the first alert is still current, builds nothing. Otherwise the last* fields
     * are updated before the layout is filled, because the views read from them. A context that is
     * not a live Activity makes the call do nothing.
     */
    public final void showInAppAlert(Context context, String title, int titleColor, final String message, String title2, String message2, final String primaryText, String secondaryText, String checkBoxText, final Runnable onPrimaryClick, final ToolbarStateListener listener, int logoRes) {
        synchronized (this) {
            boolean isActivityAlive = (context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
            if (isActivityAlive) {
                // && binds tighter than ||. A new dialog is built when title, message or button
                // text differs from the last one, ignoring case, or when no dialog is current.
                // If all of them match while a dialog is current, the call does nothing.
                if (!title.equalsIgnoreCase(this.lastTitle) || !message.equalsIgnoreCase(this.lastMessage) || !primaryText.equalsIgnoreCase(this.lastButton) || this.currentDialog == null) {
                    this.lastTitle = title;
                    this.lastMessage = message;
                    this.lastButton = primaryText;
                    final Dialog dialog = new Dialog(context, ch.melrivel.payment.R.style.CustomDialogInApp);
                    // 1 is Window.FEATURE_NO_TITLE. Android requires window features to be
                    // requested before setContentView adds content.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(ch.melrivel.payment.R.layout.dialog_in_app);
                    TextView tvTitle = (TextView) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_melrivel_title);
                    TextView tvMessage = (TextView) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_melrivel_text);
                    TextView tvTitle2 = (TextView) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_melrivel_title2);
                    TextView tvMessage2 = (TextView) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_melrivel_text2);
                    final TwoButtons twoButtons = (TwoButtons) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_buttons);
                    final CheckBox checkBox = (CheckBox) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_check_box);
                    MaterialButton button = twoButtons.getBtnPrimary();
                    MaterialButton button2 = twoButtons.getBtnSecondary();
                    // The secondary button starts hidden and reappears only when secondaryText is
                    // non-empty.
                    twoButtons.hideSecondaryButton();
                    ImageView imageView = (ImageView) dialog.findViewById(ch.melrivel.payment.R.id.inapp_alert_melrivel_logo);
                    // A logoRes of 0 or below hides the image view.
                    if (logoRes > 0) {
                        imageView.setImageResource(logoRes);
                    } else {
                        imageView.setVisibility(8);
                    }
                    tvTitle.setText(HintFormatter.toSpanned(Translations.get(this.lastTitle)));
                    // titleColor is a color resource id; 0 or below keeps the layout's text color.
                    if (titleColor > 0) {
                        tvTitle.setTextColor(this.resources.getColor(titleColor));
                    }
                    tvMessage.setText(HintFormatter.toSpanned(Translations.get(this.lastMessage)));
                    // The second title and message become visible only when given; otherwise they
                    // keep the visibility set in the layout.
                    if (title2 != null && !title2.isEmpty()) {
                        tvTitle2.setText(HintFormatter.toSpanned(Translations.get(title2)));
                        tvTitle2.setVisibility(0);
                    }
                    if (message2 != null && !message2.isEmpty()) {
                        tvMessage2.setText(HintFormatter.toSpanned(Translations.get(message2)));
                        tvMessage2.setVisibility(0);
                    }
                    // An empty primary label hides the whole button row. The secondary button and
                    // the check box are configured only in the else branch, so neither is set up
                    // in that case.
                    if (this.lastButton.isEmpty()) {
                        twoButtons.setVisibility(8);
                    } else {
                        button.setText(HintFormatter.toSpanned(Translations.get(this.lastButton)));
                        button.setOnClickListener(new CheckBoxActionClickListener(this, listener, checkBox, dialog, onPrimaryClick));
                        if (secondaryText != null && !secondaryText.isEmpty()) {
                            twoButtons.showSecondaryButton();
                            button2.setText(HintFormatter.toSpanned(Translations.get(secondaryText)));
                            button2.setOnClickListener(new CheckBoxDismissClickListener(this, listener, checkBox, dialog));
                        }
                        if (checkBoxText != null && !checkBoxText.isEmpty()) {
                            checkBox.setVisibility(0);
                            // Unlike the other texts, the check box label is set as given, without
                            // Translations.get or HintFormatter.
                            checkBox.setText(checkBoxText);
                        }
                    }
                    showAsCurrent(dialog);
                    // The dismiss listener is attached only after showAsCurrent has shown the
                    // dialog.
                    dialog.setOnDismissListener(new ClearStateOnDismissListener(this));
                }
                return;
            }
        }
    }

    /**
     * Walks the dialog's context through ContextThemeWrapper base contexts to reach the hosting
     * Activity. If no Activity is found, or it is finishing or destroyed, nothing happens: the
     * dialog stays open and the runnable is not posted. A null dialog is ignored.
     */
    public final void dismissDialog(Dialog dialog, Runnable runnable) {
        Activity activity;
        if (dialog != null) {
            // Unwrap the dialog's context to find the hosting activity
            Context context = dialog.getContext();
            while (true) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                } else if (context instanceof ContextThemeWrapper) {
                    context = ((ContextThemeWrapper) context).getBaseContext();
                } else {
                    activity = null;
                    break;
                }
            }
            if (activity != null) {
                Context context2 = dialog.getContext();
                Activity activity2 = null;
                while (true) {
                    if (context2 instanceof Activity) {
                        activity2 = (Activity) context2;
                        break;
                    } else if (context2 instanceof ContextThemeWrapper) {
                        context2 = ((ContextThemeWrapper) context2).getBaseContext();
                    } else {
                        break;
                    }
                }
                // activity2 comes from the same walk as activity, so it is non-null here.
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    if (runnable != null) {
                        // The action is posted rather than run directly, so it executes later as a
                        // message on mainHandler's thread, not inside this call.
                        this.mainHandler.post(runnable);
                    }
                    // An IllegalArgumentException thrown by dismiss is swallowed.
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                    }
                }
            }
        }
    }

    /**
     * True only for an Activity that is neither finishing nor destroyed; any other Context, such
     * as an Application, gives false.
     */
    public static boolean isActivityAlive(Context ctx) {
        return (ctx instanceof Activity) && !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
    }

    /**
     * A tapped button of the multi-button dialog (DialogActionClickListener): its action is posted
     * and the dialog dismissed.
     */
    @Override
    public final void onDialogAction(AlertDialog dialog, Runnable action) {
        // Goes through dismissDialog, so the action is posted only while the dialog's activity is
        // still alive.
        dismissDialog(dialog, action);
    }
}
