/*
 * Shows a form that takes an amount, an IBAN and a confirmation checkbox, and hands the work to an
 * injected presenter. onCreate attaches this screen as the presenter's view and wires listeners on
 * the button, checkbox, amount field and IBAN field. It also puts the stored last amount into the
 * amount hint. The presenter then calls back through the view methods to show or clear field
 * errors, enable the button, offer IBAN suggestions and reset the checkbox. On success it opens a
 * result screen and closes this one.
 */
package ch.melrivel.payment.ui.activities.settings.unload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText;
import ch.melrivel.payment.ui.components.iban.IbanAdapter;
import ch.melrivel.payment.ui.components.iban.IbanAutoCompleteTextView;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import o.ContentLayout;

import o.AmountFormatter;
import o.AmountInputListener;
import o.ClipboardHelperService;
import o.UnloadMoneyCheckedListener;
import o.DataValidator;
import o.IbanFocusListener;
import o.IbanCopyPasteHandler;
import o.IbanTextWatcher;
import o.IntentFactory;
import o.ResultActivity;
import o.SettingKey;
import o.TrackedScreen;
import o.UnloadMoneyClickListener;
import o.UnloadMoneyContract;

@ContentLayout(R.layout.activity_settings_unload_money)
public class SettingsUnloadMoneyActivity extends NavigationBaseActivity implements TrackedScreen,
        UnloadMoneyContract.UnloadMoneyView {
    @Inject
    public UnloadMoneyContract.UnloadMoneyPresenter presenter;

    @Inject
    public IntentFactory intentFactory;
    @Inject
    public DataValidator dataValidation;
    @Inject
    public ClipboardHelperService clipboardHelperService;

    @BindView(R.id.amount)
    public AmountTextInputEditText amount;
    @BindView(R.id.amountInput)
    TextInputLayout amountInput;
    @BindView(R.id.ibanInput)
    TextInputLayout ibanInput;
    @BindView(R.id.unload_money_button)
    Button btnUnload;
    @BindView(R.id.iban)
    IbanAutoCompleteTextView iban;
    @BindView(R.id.unload_money_checkbox)
    CheckBox cbConfirmOwnership;

    private TextWatcher ibanTextWatcher = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used straight after super.onCreate, so the layout and its bindings
        // must be in place once it returns.
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        setToolbarTitle(R.string.pkapp_entladen_1_1_Menu);

        btnUnload.setOnClickListener(new UnloadMoneyClickListener(this));
        cbConfirmOwnership.setOnCheckedChangeListener(new UnloadMoneyCheckedListener(this));

        // The stored amount shown in the hint falls back to zero when nothing is stored
        SettingKey lastUnloadAmountKey = SettingKey.Default.lastUnloadAmount;
        String lastUnloadAmount = encryptedPreferencesManager.preferences.getString(lastUnloadAmountKey.key,
                (String) lastUnloadAmountKey.defaultValue);
        // A null or empty stored value gives zero; any other text is parsed by BigDecimal, so
        // "25.50" becomes 25.50, and text that is not a number would throw NumberFormatException
        // here.
        BigDecimal lastAmount = lastUnloadAmount != null && !lastUnloadAmount.isEmpty() ? new BigDecimal(lastUnloadAmount) : BigDecimal.ZERO;

        amountInput.setHint(contextWrapper.getFormattedString(R.string.pkapp_unloadMoney_text_amount, AmountFormatter.format(lastAmount)));
        amount.addOnInputFormattedListener(new AmountInputListener(this));

        iban.setOnFocusChangeListener(new IbanFocusListener());
        // Removing any earlier watcher first keeps a single IBAN watcher on the field if this
        // setup runs again.
        if (ibanTextWatcher != null) iban.removeTextChangedListener(ibanTextWatcher);
        // Each validity result is forwarded to the presenter with the field's current text and a
        // true or false flag.
        ibanTextWatcher = new IbanTextWatcher(iban, dataValidation, new IbanTextWatcher.IbanValidationListener() {
            @Override
            public void onIbanEdited() {
                // Any edit hides the previous IBAN error until validation reports again.
                ibanInput.setErrorEnabled(false);
            }

            @Override
            public void onIbanValid() {
                presenter.validateIban(iban.getText().toString(), true);
            }

            @Override
            public void onIbanInvalid() {
                // The local message is set before the presenter is told, so a later showIbanError
                // from the presenter replaces it.
                ibanInput.setError(getString(R.string.pkapp_entladen_2_4_Notif));
                presenter.validateIban(iban.getText().toString(), false);
            }
        });
        iban.addTextChangedListener(ibanTextWatcher);
        iban.setCopyPasteHandler(new IbanCopyPasteHandler(iban, clipboardHelperService));
    }

    @Override
    public final void showUnloadSuccess(BigDecimal unloaded) {
        // finish removes this screen, so going back from the result screen does not return to the
        // filled-in form.
        hideLoading();
        Intent intent = IntentFactory.createComponentIntent(this, ResultActivity.class);
        // The unloaded amount is put into the localized confirmation text with String.format,
        // which uses the default locale.
        intent.putExtra("ResultActivityTitle", String.format(getLocalizedString(R.string.pkapp_entladen_1_6_conf), unloaded));
        intent.putExtra("ResultActivityButton", getLocalizedString(R.string.general_confirmation_ok));
        startActivity(intent);
        finish();
    }

    @Override
    public final void showIbanError(String ibanError) {
        ibanInput.setError(ibanError);
    }

    @Override
    public final void showAmountError(String amountError) {
        amountInput.setError(amountError);
    }

    @Override
    public final void clearAmountError() {
        // Disabling the error removes both the message and the space reserved for it under the
        // amount field.
        amountInput.setErrorEnabled(false);
    }

    @Override
    public final void showBusinessError(BackendModuleBusinessError e) {
        dialogHelperLazy.get().showError(this, e);
    }

    @Override
    public final void setUnloadEnabled(boolean enabled) {
        btnUnload.setEnabled(enabled);
    }

    @Override
    public final void showIbanSuggestions(List<String> ibanList) {
        IbanAdapter adapter = new IbanAdapter(this, ibanList);
        // Each call builds a new adapter, so the field offers only the latest list.
        iban.setAdapter(adapter);
    }

    @Override
    public final void resetConfirmation() {
        // When the box was checked, unchecking it here still fires the checked-change listener set
        // in onCreate.
        cbConfirmOwnership.setChecked(false);
    }

    @Override
    public final String getScreenPath() {
        return "/unloadMoney";
    }

    @Override
    public final boolean shouldTrack() {
        return true;
    }
}
