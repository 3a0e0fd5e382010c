/*
 * Puts the given presenter directly into the lock screen dialog's presenter field, with no setter
 * in between.
 */
package o;

import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog;

public final class LockScreenPresenterInjector {
    public static void bindPresenter(LockScreenDialog lockScreenDialog, LockScreenContract.Presenter presenter) {
        lockScreenDialog.presenter = presenter;
    }
}
