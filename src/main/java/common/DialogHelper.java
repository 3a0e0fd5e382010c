package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import o.FullscreenImageDialog;
import o.ImageRequest;
import o.Logger;
import o.MediaContent;
import o.RequestOptions;

/**
 * The screens' shared alert dialogs (the fuller o.DialogHelper, with the app's own dialog layouts,
 * is not in the build yet). It tracks one active dialog: showing another replaces it. Nothing is
 * shown for a context that is not a live activity.
 */
public class DialogHelper {
    public Dialog activeDialog;

    /** How images shown full screen (enqueue) load: at their original size. */
    public final RequestOptions options = new RequestOptions();

    @Inject
    public DialogHelper() {
        options.setOriginalSize(true);
    }

    /**
     * Shows the request's content in a FullscreenImageDialog, which becomes the active dialog; its
     * share button (images only) sends the image to another app.
     */
    public final void enqueue(ImageRequest request) {
        Context context = request.getContext();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()) {
            return;
        }
        request.getLoader().options = request.getOptions();
        Dialog dialog = new FullscreenImageDialog(context, request.getLoader(), request.getContent(),
                content -> share(context, content), request.getShareable());
        synchronized (this) {
            replaceDialog(activeDialog, dialog);
        }
    }

    /** A single-button alert (its message may hold HTML line breaks); a null runnable makes the button only close it. */
    public final void showAlert(Context context, String title, String message, String button,
            Runnable onClick) {
        show(context, new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message == null ? null : HtmlCompat.fromHtml(message.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(button, (dialog, which) -> run(onClick)));
    }

    /** A single-button message under the name the card screens call it by. */
    public final void showMessage(Context context, String title, String message, String button,
            Runnable onClick) {
        showAlert(context, title, message, button, onClick);
    }

    /** A warning without a title, closed with the standard OK button. */
    public final void showWarning(Context context, String message, Runnable onConfirm) {
        show(context, new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onConfirm)));
    }

    public final void showConfirmation(Context context, String title, String message,
            String negativeLabel, String positiveLabel, Runnable onNegative, Runnable onPositive) {
        show(context, new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negativeLabel, (dialog, which) -> run(onNegative))
                .setPositiveButton(positiveLabel, (dialog, which) -> run(onPositive)));
    }

    /** A single-button dialog under the name most screens call it by. */
    public final void showDialog(Context context, String title, String message, String button,
            Runnable onClick) {
        showAlert(context, title, message, button, onClick);
    }

    /** A two-button dialog: the positive button first, as the screens pass them. */
    public final void showDialog(Context context, String title, String message,
            String positiveLabel, String negativeLabel, Runnable onPositive, Runnable onNegative) {
        showConfirmation(context, title, message, negativeLabel, positiveLabel, onNegative, onPositive);
    }

    /** A dialog that shows a text (such as an IBAN) between its title and message, closed with OK. */
    public final void showInfoDialog(Context context, String title, String text, String message,
            Runnable onClose) {
        show(context, new AlertDialog.Builder(context).setTitle(title)
                .setMessage(text == null ? message : message == null ? text : text + "\n\n" + message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onClose)));
    }

    /** A two-button dialog under the name the onboarding screens call it by: the first button first. */
    public final void showTwoButtonDialog(Context context, String title, String message,
            String firstLabel, String secondLabel, Runnable onFirst, Runnable onSecond) {
        showDialog(context, title, message, firstLabel, secondLabel, onFirst, onSecond);
    }

    /** A confirmation under the name the stamp card details call it by: confirm first, then back. */
    public final void showConfirmDialog(Context context, String title, String message,
            String confirmLabel, String backLabel, Runnable onConfirm, Runnable onBack) {
        showDialog(context, title, message, confirmLabel, backLabel, onConfirm, onBack);
    }

    /** An error's message in a warning closed with OK (o.DialogHelper also maps error keys to texts). */
    public final void showError(Context context, Throwable error) {
        showWarning(context, error.getMessage(), null);
    }

    /** Tells the user that their access is blocked, closed with OK. */
    public final void showBlockedDialog(Context context) {
        if (context == null) {
            return;
        }
        showWarning(context, context.getString(ch.melrivel.payment.R.string.whitelabel_boarding_bcv_UserNotAllowed_CustomerBlocked), null);
    }

    /** The general error alert, for a request that failed without a message of its own. */
    public final void show(Context context) {
        if (context == null) {
            return;
        }
        showAlert(context, context.getString(ch.melrivel.payment.R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
                context.getString(ch.melrivel.payment.R.string.pkapp_twintlibrary_network_error_unexpectedResponse),
                context.getString(ch.melrivel.payment.R.string.pkapp_general_button_okay), null);
    }

    /** Shows a dialog the screen built itself (see createDialog) as the active one. */
    public final void showDialog(Dialog dialog) {
        synchronized (this) {
            replaceDialog(activeDialog, dialog);
        }
    }

    /** Whether a dialog can be shown in the context: a live activity. */
    public static boolean canShowDialog(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing()
                && !((Activity) context).isDestroyed();
    }

    /**
     * Builds, without showing it, a dialog over the app's dialog layout (dialog_base): a blank
     * title or message hides its view. Style 0 is the context's dialog theme.
     */
    public static AlertDialog createDialog(Context context, ViewGroup layout, String title, String message, int style) {
        TextView titleView = layout.findViewById(ch.melrivel.payment.R.id.sysalert_title);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.trim().isEmpty() ? View.GONE : View.VISIBLE);
        TextView messageView = layout.findViewById(ch.melrivel.payment.R.id.sysalert_msg);
        messageView.setText(message);
        messageView.setVisibility(message == null || message.trim().isEmpty() ? View.GONE : View.VISIBLE);
        return new AlertDialog.Builder(context, style).setView(layout).setCancelable(false).create();
    }

    /** Dismisses the current dialog (when showing) and makes the next one, if any, the active one. */
    public final synchronized void replaceDialog(Dialog current, Dialog next) {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        activeDialog = next;
        if (next != null && !next.isShowing()) {
            next.show();
        }
    }

    private void show(Context context, AlertDialog.Builder builder) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()) {
            return;
        }
        AlertDialog dialog = builder.setCancelable(false).create();
        synchronized (this) {
            replaceDialog(activeDialog, dialog);
        }
    }

    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private static void share(Context context, MediaContent content) {
        Uri uri;
        if (content instanceof MediaContent.Url) {
            uri = ((MediaContent.Url) content).getUri();
        } else if (content instanceof MediaContent.Bytes) {
            File directory = new File(context.getCacheDir(), "images");
            directory.mkdirs();
            File file = new File(directory, "SHARED_IMAGE.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(((MediaContent.Bytes) content).getBytes());
            } catch (IOException e) {
                Logger.error("UI", "Could not write the image to share.");
                return;
            }
            uri = FileProvider.getUriForFile(context, "ch.bcv.melrivel.provider", file);
        } else {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null));
    }
}
