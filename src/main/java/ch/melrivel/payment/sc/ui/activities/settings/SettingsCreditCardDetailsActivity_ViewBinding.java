/*
 * Looks up the card details screen's nine display fields and two buttons in the given view tree
 * and stores them in SettingsCreditCardDetailsActivity. Each button's taps are routed to an
 * activity method, and unbind clears everything again. Only the two buttons get listeners, so only
 * their views are also kept in the binding for unbind.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the card details' fields into the activity; the primary button replaces the card, the
 * secondary one asks to delete it.
 */
public final class SettingsCreditCardDetailsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    /**
     * Null once unbound; that is how a second unbind call is caught.
     */
    private SettingsCreditCardDetailsActivity target;
    /**
     * The two buttons' views are kept so their click listeners can be detached after the
     * activity's fields are cleared.
     */
    private View replaceButtonView;
    private View deleteButtonView;

    /**
     * Searches the whole window, starting from its decor view.
     */
    public SettingsCreditCardDetailsActivity_ViewBinding(SettingsCreditCardDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are filled after the base binding. A missing id, or a view of another type, makes
     * ButterKnife throw with the quoted field description.
     */
    public SettingsCreditCardDetailsActivity_ViewBinding(final SettingsCreditCardDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.cardCsv = Utils.findRequiredViewAsType(source, R.id.cardCsv, "field 'cardCsv'", TextView.class);
        target.cardCsvLayout = Utils.findRequiredViewAsType(source, R.id.cardCsvLayout, "field 'cardCsvLayout'", TextInputLayout.class);
        target.cardExpirationDate = Utils.findRequiredViewAsType(source, R.id.cardExpirationDate, "field 'cardExpirationDate'", TextView.class);
        target.cardExpirationDateLayout = Utils.findRequiredViewAsType(source, R.id.cardExpirationDateLayout, "field 'cardExpirationDateLayout'", TextInputLayout.class);
        target.cardHolder = Utils.findRequiredViewAsType(source, R.id.cardHolder, "field 'cardHolder'", TextView.class);
        target.cardHolderLayout = Utils.findRequiredViewAsType(source, R.id.cardHolderLayout, "field 'cardHolderLayout'", TextInputLayout.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
        target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberLayout, "field 'cardNumberLayout'", TextInputLayout.class);
        target.creditCardIssuer = Utils.findRequiredViewAsType(source, R.id.creditCardIssuer, "field 'creditCardIssuer'", TextView.class);
        // The replace button sits at the layout's primary button id and is typed only as TextView,
        // so any TextView subclass in that slot passes the lookup.
        target.replaceButton = Utils.findRequiredViewAsType(source, R.id.btnPrimary, "field 'replaceButton' and method 'replaceCreditCard'", TextView.class);
        replaceButtonView = target.replaceButton;
        // Debounced, so a quick second tap does not run replaceCreditCard again.
        replaceButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replaceCreditCard();
            }
        });
        // Taps go to showConfirmationDialog and are debounced like the replace button's taps.
        target.deleteCreditCardButton = Utils.findRequiredViewAsType(source, R.id.btnSecondary, "field 'deleteCreditCardButton' and method 'showConfirmationDialog'", TextView.class);
        deleteButtonView = target.deleteCreditCardButton;
        deleteButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showConfirmationDialog();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsCreditCardDetailsActivity target = this.target;
        // Stops a second unbind before it uses the already nulled button views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardCsv = null;
        target.cardCsvLayout = null;
        target.cardExpirationDate = null;
        target.cardExpirationDateLayout = null;
        target.cardHolder = null;
        target.cardHolderLayout = null;
        target.cardNumber = null;
        target.cardNumberLayout = null;
        target.creditCardIssuer = null;
        target.replaceButton = null;
        target.deleteCreditCardButton = null;

        // Detaching the click listeners removes the anonymous listeners' hold on the activity.
        replaceButtonView.setOnClickListener(null);
        replaceButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;

        // The base class releases its own views last.
        super.unbind();
    }
}
