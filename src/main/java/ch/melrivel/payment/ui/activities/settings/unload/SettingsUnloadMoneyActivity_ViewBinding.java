/*
 * Binds the views of the unload form to the activity's fields by id, after the base navigation
 * bindings, and clears them again on unbind.
 */
package ch.melrivel.payment.ui.activities.settings.unload;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText;
import ch.melrivel.payment.ui.components.iban.IbanAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class SettingsUnloadMoneyActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private SettingsUnloadMoneyActivity target;

    public SettingsUnloadMoneyActivity_ViewBinding(SettingsUnloadMoneyActivity target) {
        // Without an explicit root, lookups start at the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsUnloadMoneyActivity_ViewBinding(SettingsUnloadMoneyActivity target, View source) {
        // The base class binds its own views first. Each lookup below throws if the id is missing
        // or the view has another type, so the layout must contain all six views.
        super(target, source);
        this.target = target;

        target.ibanInput = Utils.findRequiredViewAsType(source, R.id.ibanInput, "field 'ibanInput'", TextInputLayout.class);
        target.iban = Utils.findRequiredViewAsType(source, R.id.iban, "field 'iban'", IbanAutoCompleteTextView.class);
        target.cbConfirmOwnership = Utils.findRequiredViewAsType(source, R.id.unload_money_checkbox, "field 'cbConfirmOwnership'", CheckBox.class);
        target.btnUnload = Utils.findRequiredViewAsType(source, R.id.unload_money_button, "field 'btnUnload'", Button.class);
        target.amountInput = Utils.findRequiredViewAsType(source, R.id.amountInput, "field 'amountInput'", TextInputLayout.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountTextInputEditText.class);
    }

    @Override
    public void unbind() {
        SettingsUnloadMoneyActivity target = this.target;
        // A second unbind is rejected, since the target reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibanInput = null;
        target.iban = null;
        target.cbConfirmOwnership = null;
        target.btnUnload = null;
        target.amountInput = null;
        target.amount = null;

        // The subclass fields are cleared before the base class releases its own, the reverse of
        // the order used in the constructor.
        super.unbind();
    }
}
