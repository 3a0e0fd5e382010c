/*
 * Binds five views of the PIN reset base dialog and clears all five on unbind: the self-reset
 * radio button, the button pair, two description texts and the channel radio group. The
 * constructor runs on the UI thread against a view tree that must contain every one of these ids.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

@SuppressWarnings("ClassNamingConvention")
public class WhitelabelPinResetBaseDialog_ViewBinding implements Unbinder {
    private WhitelabelPinResetBaseDialog target;

    @UiThread
    public WhitelabelPinResetBaseDialog_ViewBinding(WhitelabelPinResetBaseDialog target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing or the view has another type, so a layout
        // that lacks one of these ids cannot be bound.
        target.selfResetPin = Utils.findRequiredViewAsType(source, R.id.selfResetPin, "field 'selfResetPin'", RadioButton.class);
        target.buttons = Utils.findRequiredViewAsType(source, R.id.pinResetTwoButtons, "field 'buttons'", TwoButtons.class);
        target.selectDescription = Utils.findRequiredViewAsType(source, R.id.selectDescription, "field 'selectDescription'", TextView.class);
        target.sectionTitleDescription = Utils.findRequiredViewAsType(source, R.id.sectionTitleDescription, "field 'sectionTitleDescription'", TextView.class);
        target.selectPinResetChanel = Utils.findRequiredViewAsType(source, R.id.selectChanel, "field 'selectPinResetChanel'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WhitelabelPinResetBaseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind hit the check above and throw
        // instead of clearing twice.
        this.target = null;

        target.selfResetPin = null;
        target.buttons = null;
        target.selectDescription = null;
        target.sectionTitleDescription = null;
        target.selectPinResetChanel = null;
    }
}
