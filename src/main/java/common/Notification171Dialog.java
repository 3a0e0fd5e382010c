package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * State of the system alert for a recent beacon pairing (notifications 171/172): whether it is
 * showing, and the runnable that hides it again.
 */
public class Notification171Dialog {
    public final Context context;
    public final Lazy<DialogHelper> dialogHelperLazy;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideRunnable;
    public boolean shown;

    @Inject
    public Notification171Dialog(Context context, Lazy<DialogHelper> dialogHelperLazy) {
        this.context = context;
        this.dialogHelperLazy = dialogHelperLazy;
    }

    /** Closes the alert (when it is the current dialog) and allows it to be shown again. */
    public final void hide() {
        handler.removeCallbacks(hideRunnable);
        DialogHelper dialogHelper = dialogHelperLazy.get();
        dialogHelper.dismissDialog(dialogHelper.currentDialog, null);
        shown = false;
    }
}
