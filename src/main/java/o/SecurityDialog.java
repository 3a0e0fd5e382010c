package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import ch.melrivel.payment.ui.fragments.BaseDaggerDialogFragment;

/**
 * A security dialog (PIN entry, one-time PIN, lock) as the screens' security dialog helper holds
 * it: the helper sets the window animation it opens and closes with. The security dialog handler
 * (o.SecurityDialogHandler) that shows it hears when it is dismissed or cancelled.
 */
public abstract class SecurityDialog extends BaseDaggerDialogFragment {
    private int animationStyle;

    /** Told when the dialog is dismissed or cancelled; the handler sets it while the dialog is its current one. */
    public DismissListener dismissListener;

    /** The handler that shows the dialog. */
    public SecurityDialogHandler handler;

    public void setHandler(SecurityDialogHandler handler) {
        this.handler = handler;
    }

    /** Whether back may close the dialog; by default it may not. */
    public boolean allowsBackPress() {
        return false;
    }

    /**
     * Cancels the attempt in progress; the dialog stays shown. The handler closes a dialog itself
     * where it means to (back, another dialog in its place), and after a wrong PIN it restarts the
     * PIN entry of the dialog it has just cancelled.
     */
    public void cancel() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Tells the handler the dialog was cancelled. */
    public void notifyCancelled() {
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

    /** The window animation style; applied now if the dialog is showing, else when it starts. */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        applyAnimationStyle();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyAnimationStyle();
    }

    private void applyAnimationStyle() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (animationStyle != 0 && window != null) {
            window.setWindowAnimations(animationStyle);
        }
    }

    /** What the handler hears of its current dialog. */
    public interface DismissListener {
        void onDismiss();

        void onCancel();
    }
}
