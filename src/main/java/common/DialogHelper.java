package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import core.ResourceProvider;

import o.Completion;
import o.DialogStateHolder;
import o.ErrorMessageResolver;
import o.FullscreenImageDialog;
import o.HintFormatter;
import o.ImageRequest;
import o.Logger;
import o.MediaContent;
import o.RatingConfig;
import o.RequestOptions;

/**
 * The screens' shared alert dialogs under the name they import: the tree's o.DialogHelper (its one
 * current dialog, its error texts and the app's dialog layouts), with the messages some screens
 * ask for under other names. Nothing is shown for a context that is not a live activity.
 */
public class DialogHelper extends o.DialogHelper {

    /** How images shown full screen (enqueue) load: at their original size. */
    public final RequestOptions options = new RequestOptions();

    @Inject
    public DialogHelper(ResourceProvider resources, ErrorMessageResolver errorMapper, Completion completion,
            HintFormatter textFormatter, Handler mainHandler, RatingConfig ratingConfig, DialogStateHolder stateHolder) {
        super(resources, errorMapper, completion, textFormatter, mainHandler, ratingConfig, stateHolder);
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
        showAsCurrent(dialog);
    }

    /** A single-button dialog (showSingleButtonDialog); a null runnable makes the button only close it. */
    public final void showAlert(Context context, String title, String message, String button,
            Runnable onClick) {
        showSingleButtonDialog(context, title, message, button, onClick);
    }

    /** A single-button message under the name the card screens call it by. */
    public final void showMessage(Context context, String title, String message, String button,
            Runnable onClick) {
        showSingleButtonDialog(context, title, message, button, onClick);
    }

    /** A message without a title, closed with the dialogs' OK button (showMessageDialog). */
    public final void showWarning(Context context, String message, Runnable onConfirm) {
        showMessageDialog(context, message, onConfirm);
    }

    /** A two-button dialog, the negative button first. */
    public final void showConfirmation(Context context, String title, String message,
            String negativeLabel, String positiveLabel, Runnable onNegative, Runnable onPositive) {
        showTwoButtonDialog(context, title, message, negativeLabel, positiveLabel, onNegative, onPositive);
    }

    /** A single-button dialog under the name most screens call it by. */
    public final void showDialog(Context context, String title, String message, String button,
            Runnable onClick) {
        showSingleButtonDialog(context, title, message, button, onClick);
    }

    /** A two-button dialog: the positive button first, as the screens pass them. */
    public final void showDialog(Context context, String title, String message,
            String positiveLabel, String negativeLabel, Runnable onPositive, Runnable onNegative) {
        showTwoButtonDialog(context, title, message, positiveLabel, negativeLabel, onPositive, onNegative);
    }

    /**
     * A dialog that shows a text (such as an IBAN) between its title and message, closed with OK; the
     * helper shows its texts as HTML, so a blank line between them is two line breaks.
     */
    public final void showInfoDialog(Context context, String title, String text, String message,
            Runnable onClose) {
        showSingleButtonDialog(context, title, text == null ? message : message == null ? text : text + "<br><br>" + message,
                context.getString(android.R.string.ok), onClose);
    }

    /** A confirmation under the name the stamp card details call it by: confirm first, then back. */
    public final void showConfirmDialog(Context context, String title, String message,
            String confirmLabel, String backLabel, Runnable onConfirm, Runnable onBack) {
        showDialog(context, title, message, confirmLabel, backLabel, onConfirm, onBack);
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
