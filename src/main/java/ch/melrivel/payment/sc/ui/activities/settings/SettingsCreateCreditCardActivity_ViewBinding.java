/*
 * Wires the card form's views, watchers, listeners and two resource values into
 * SettingsCreateCreditCardActivity, and unbind takes them all down again. The binding keeps its
 * own reference to each view that got a listener. That lets unbind detach every watcher and
 * listener after it has already cleared the activity's fields. Each watcher comes from the watcher
 * helper and reacts only to onTextChanged.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the card form's views and resources into the activity: every field's text changes check
 * the form (the number also checks itself), the expiry field's focus opens the date picker, the
 * security code's keyboard action and the save button save.
 */
public final class SettingsCreateCreditCardActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind call is detected.
     */
    private SettingsCreateCreditCardActivity target;
    /**
     * These are copies of the views that carry listeners, each paired with its watcher. They are
     * kept because unbind nulls the activity's fields before it removes the listeners.
     */
    private TextView cardNumberView;
    private TextWatcher cardNumberWatcher;
    private TextView cardHolderView;
    private TextWatcher cardHolderWatcher;
    private TextView cardExpirationDateView;
    private TextWatcher cardExpirationDateWatcher;
    private TextView cardCsvView;
    private TextWatcher cardCsvWatcher;
    private View saveButtonView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the activity's whole
     * view tree.
     */
    public SettingsCreateCreditCardActivity_ViewBinding(SettingsCreateCreditCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base binding runs first. ButterKnife's lookups throw, citing the quoted description,
     * when an id is missing from source or its view has another type.
     */
    public SettingsCreateCreditCardActivity_ViewBinding(final SettingsCreateCreditCardActivity target, View source) {
        super(target, source);
        this.target = target;

        target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberLayout, "field 'cardNumberLayout'", TextInputLayout.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber' and methods 'checkConditionsMet' and 'onCardNumberEntered'", EditText.class);
        cardNumberView = target.cardNumber;
        // Each change of the number's text first runs the whole form's check and then the number's
        // own check, in that order.
        cardNumberWatcher = watcher(() -> {
            target.checkConditionsMet();
            target.onCardNumberEntered();
        });
        cardNumberView.addTextChangedListener(cardNumberWatcher);
        target.cardIssuer = Utils.findRequiredViewAsType(source, R.id.cardIssuer, "field 'cardIssuer'", RadioGroup.class);
        target.cardHolder = Utils.findRequiredViewAsType(source, R.id.cardHolder, "field 'cardHolder' and method 'checkConditionsMet'", EditText.class);
        cardHolderView = target.cardHolder;
        cardHolderWatcher = watcher(target::checkConditionsMet);
        cardHolderView.addTextChangedListener(cardHolderWatcher);
        target.cardExpirationDate = Utils.findRequiredViewAsType(source, R.id.cardExpirationDate, "field 'cardExpirationDate' and methods 'checkConditionsMet' and 'onFocusChanged'", EditText.class);
        cardExpirationDateView = target.cardExpirationDate;
        cardExpirationDateWatcher = watcher(target::checkConditionsMet);
        cardExpirationDateView.addTextChangedListener(cardExpirationDateWatcher);
        // Both focus gains and focus losses reach onFocusChanged with the flag.
        cardExpirationDateView.setOnFocusChangeListener((v, hasFocus) -> target.onFocusChanged(hasFocus));
        target.cardCsv = Utils.findRequiredViewAsType(source, R.id.cardCsv, "field 'cardCsv' and methods 'checkConditionsMet' and 'onKeyboardSaveClicked'", EditText.class);
        cardCsvView = target.cardCsv;
        cardCsvWatcher = watcher(target::checkConditionsMet);
        cardCsvView.addTextChangedListener(cardCsvWatcher);
        // The listener returns whatever onKeyboardSaveClicked returns, so that method decides
        // whether the keyboard action counts as handled.
        cardCsvView.setOnEditorActionListener((v, actionId, event) -> target.onKeyboardSaveClicked(actionId, event));
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.btnPrimary, "field 'saveButton' and method 'createAccount'", Button.class);
        saveButtonView = target.saveButton;
        // The debouncing listener drops taps that arrive right after a handled one, so a quick
        // double tap does not start createAccount twice.
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createAccount();
            }
        });

        // Resources come from the source view's context, so that context's configuration selects
        // the card number length and the error text.
        Resources res = source.getContext().getResources();
        target.creditCardLength = res.getInteger(R.integer.credit_card_number_length);
        target.invalidCreditCardError = res.getString(R.string.settings_error_invalid_credit_card);
    }

    /**
     * Builds a watcher that ignores the before and after callbacks and runs the action on every
     * onTextChanged, including changes made through setText.
     */
    private static TextWatcher watcher(Runnable onTextChanged) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged.run();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    public void unbind() {
        SettingsCreateCreditCardActivity target = this.target;
        // A second unbind fails here, before it would touch view copies that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumberLayout = null;
        target.cardNumber = null;
        target.cardIssuer = null;
        target.cardHolder = null;
        target.cardExpirationDate = null;
        target.cardCsv = null;
        target.saveButton = null;

        // Every listener set in the constructor is detached through the binding's own copies, so
        // the views keep no reference back to the activity.
        cardNumberView.removeTextChangedListener(cardNumberWatcher);
        cardHolderView.removeTextChangedListener(cardHolderWatcher);
        cardExpirationDateView.removeTextChangedListener(cardExpirationDateWatcher);
        cardExpirationDateView.setOnFocusChangeListener(null);
        cardCsvView.removeTextChangedListener(cardCsvWatcher);
        cardCsvView.setOnEditorActionListener(null);
        saveButtonView.setOnClickListener(null);
        cardNumberView = null;
        cardHolderView = null;
        cardExpirationDateView = null;
        cardCsvView = null;
        saveButtonView = null;

        super.unbind();
    }
}
