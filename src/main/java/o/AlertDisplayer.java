package o;

import android.content.Context;

/**
 * Shows an alert with a title, a message and a button that runs an action.
 */
public interface AlertDisplayer {
    void showAlert(Context context, String title, String message, String buttonText, Runnable onButtonClick);
}
