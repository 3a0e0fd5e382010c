package o;

import android.app.Dialog;
import android.view.Window;

import ch.melrivel.payment.ui.fragments.BaseDaggerDialogFragment;

/**
 * A security dialog (PIN entry, one-time PIN, lock) as the screens' security dialog helper holds
 * it: the helper sets the window animation it opens and closes with.
 */
public abstract class SecurityDialog extends BaseDaggerDialogFragment {
    private int animationStyle;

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
}
