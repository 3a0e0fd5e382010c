/*
 * Editor-action listener that passes the action id and key event to
 * TextInputHandler.handleEditorAction and drops the TextView. Its return value tells the TextView
 * whether the action was consumed.
 */
package o;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder implements TextView.OnEditorActionListener {
    private TextInputHandler handler;

    public EditorActionForwarder(TextInputHandler textInputHandler) {
        this.handler = textInputHandler;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return TextInputHandler.handleEditorAction(this.handler, i, keyEvent);
    }
}
