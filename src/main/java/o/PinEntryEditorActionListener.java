/*
 * Forwards editor actions to PinEntryDialog.handleEditorAction together with the text view and
 * action id. The KeyEvent is not passed on, and the returned boolean tells the editor whether the
 * action was consumed.
 */
package o;

import android.view.KeyEvent;
import android.widget.TextView;

import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

public final class PinEntryEditorActionListener implements TextView.OnEditorActionListener {

    private PinEntryDialog dialog;

    public PinEntryEditorActionListener(PinEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return PinEntryDialog.handleEditorAction(this.dialog, textView, actionId);
    }
}
