/*
 * Contract for the screen-facing actions a controller can drive: progress, content, empty states,
 * messages and errors, navigation, and running work on the UI thread. It also gives access to the
 * Activity the delegate acts on.
 */
package o;

import android.app.Activity;
import android.os.Bundle;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface DialogDelegate {
    void dismiss();

    void finishScreen();

    void handleError(Throwable error);

    void hideProgress();

    boolean isActive();

    void navigateBack();

    void navigateHome();

    void proceed();

    void reportError(Throwable error);

    void restart();

    void runOnUi(Runnable action);

    void setLoading(boolean loading);

    void setVisible(boolean visible);

    void showContent();

    void showEmpty();

    void showError(Bundle extras);

    void showError(ModuleError error, Runnable primaryAction, Runnable secondaryAction);

    void showError(Throwable error);

    void showExtras();

    void showMessage(String message);

    void showProgress();

    /** The screen the delegate acts on while it is registered; null otherwise. */
    Activity getListener();

    void setListener(Activity listener);
}
