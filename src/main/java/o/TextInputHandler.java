package o;

import android.view.KeyEvent;

/**
 * Handles the editor actions of a text input.
 */
public abstract class TextInputHandler {
    public abstract boolean onEditorAction(int actionId, KeyEvent keyEvent);

    public static boolean handleEditorAction(TextInputHandler handler, int actionId, KeyEvent keyEvent) {
        return handler.onEditorAction(actionId, keyEvent);
    }
}
