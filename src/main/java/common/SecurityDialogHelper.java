package common;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior;

import javax.inject.Inject;

import o.SecurityDialog;
import o.SecurityDialogHandler;
import o.TokenStateStore;

/**
 * Shows the security dialog (PIN entry, lock screen) of a screen over it. While the app is locked,
 * the screen's o.SecurityDialogHandler decides which dialog and shows it; otherwise the dialog
 * that is set is shown. While paused (a screen is being launched) a dialog is not shown.
 */
public class SecurityDialogHelper {
    public final Lifecycle lifecycle = new Lifecycle();

    /** The security dialog while one is set for the screen. */
    public SecurityDialog dialogFragment;

    /** The window animation a dialog is shown with. */
    public int animationStyle = R.style.DialogFadeInAnimation;

    /** What the PIN dialog does once the PIN is entered. */
    public PinDialogOnFinishedBehavior pinDialogBehavior;

    boolean paused;

    /** A screen that needs no security dialog (the identification pager) turns it off. */
    public boolean isEnabled = true;

    /** Decides which security dialog the screen needs and shows it. */
    public SecurityDialogHandler handler;

    /** The app's lock state. */
    public TokenStateStore lockState;

    @Inject
    public SecurityDialogHelper() {
    }

    public void show(Activity activity) {
        if (isEnabled && !paused && handler != null && lockState.hasLockState()) {
            handler.activity = (BaseActivity) activity;
            handler.dialogAnimation = animationStyle;
            if (pinDialogBehavior != null) {
                handler.onFinishedBehavior = pinDialogBehavior;
            }
            handler.checkSecurityState();
            dialogFragment = handler.currentDialog;
            return;
        }
        // A dialog the lock's handler showed is not shown again once the lock is lifted.
        if (isEnabled && !paused && dialogFragment instanceof DialogFragment && !dialogFragment.isAdded()
                && dialogFragment.handler == null && activity instanceof FragmentActivity) {
            dialogFragment.setAnimationStyle(animationStyle);
            ((DialogFragment) dialogFragment).show(
                    ((FragmentActivity) activity).getSupportFragmentManager(), "securityDialog");
        }
    }

    public void hide() {
        if (dialogFragment instanceof DialogFragment && dialogFragment.isAdded()) {
            ((DialogFragment) dialogFragment).dismissAllowingStateLoss();
        }
    }

    /** Starts the security session over: the dialog that is set closes, to be shown afresh on the next show. */
    public void newSession() {
        hide();
    }

    /** Pauses the dialog while another screen is launched and resumes it when back. */
    public static final class Lifecycle {
        public void pause(SecurityDialogHelper helper) {
            helper.paused = true;
        }

        public void resume(SecurityDialogHelper helper) {
            helper.paused = false;
        }
    }
}
