/*
 * Finds the fragment's account container, placeholder text and add button in the given view and
 * assigns them to its fields. It also routes button clicks to onAddAccountClick through a
 * debouncing listener. unbind undoes all of this, and a second call throws because target is
 * already null.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.ui.helpers.RegistrationAccountRadioView;

public class ScSettingsAddBankAccountFragment_ViewBinding implements Unbinder {
    private ScSettingsAddBankAccountFragment target;

    private View addButtonView;

    public ScSettingsAddBankAccountFragment_ViewBinding(ScSettingsAddBankAccountFragment target, View source) {
        this.target = target;

        target.accountsContainer = Utils.findRequiredViewAsType(source, R.id.accountsContainer, "field 'accountsContainer'", RegistrationAccountRadioView.class);
        target.noneAvailableText = Utils.findRequiredViewAsType(source, R.id.noneAvailableText, "field 'noneAvailableText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddAccountClick'");
        target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", Button.class);
        // The raw button is held here so unbind can detach its listener after the fragment's field
        // has been nulled.
        addButtonView = view;
        view.setOnClickListener(new AddAccountClickListener(target));
    }

    @Override
    public void unbind() {
        ScSettingsAddBankAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountsContainer = null;
        target.noneAvailableText = null;
        target.addButton = null;

        // Removing the listener releases its reference to the fragment.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
