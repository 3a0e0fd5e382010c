/*
 * Lists funding sources as radio rows and binds each one by its concrete type. Accounts show their
 * lock state or their description, and credit cards show a validity line and a card type icon.
 * Rows are created by the base class's addFundingView, which attaches each row and then calls
 * bindView for that item. Selection and click handling stay in the base class.
 */
package ch.melrivel.payment.sc.ui.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.datatransfer.financialaccount.CreditCardType;
import ch.melrivel.payment.sc.datatransfer.financialaccount.LockStatus;

import shared.FundingAccount;
import shared.CreditCardFunding;
import shared.FundingSource;

/**
 * Selection widget for funding accounts and credit cards.
 */
public class FundingSourceRadioView extends FundingRadioViewBase<FundingSource> {

    public FundingSourceRadioView(Context context) {
        super(context);
    }

    public FundingSourceRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundingSourceRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    final void bindView(FundingView fundingView, FundingSource item) {
        // Items that are neither accounts nor credit cards match no branch, so their row keeps
        // only what the inflated layout shows.
        if (item instanceof FundingAccount) {
            FundingAccount account = (FundingAccount) item;
            Context context = getContext();
            @Nullable LockStatus lockStatus = LockStatus.fromValue(account.lockStatusValue);
            fundingView.setTitle(account.title);
            fundingView.setLockStatus(lockStatus, account.description);
            fundingView.setDetailVisible(true);
            fundingView.setDetailContentDescription(context.getString(R.string.settings_title_account_details));
            // The radio label reads the description back from the view after setLockStatus, so it
            // carries the lock text when the account is locked and the account description
            // otherwise.
            fundingView.setRadioContentDescription(account.title, fundingView.description.getText().toString());
        } else if (item instanceof CreditCardFunding) {
            CreditCardFunding creditCard = (CreditCardFunding) item;
            Resources resources = getResources();
            CreditCardType cardType = CreditCardType.fromValue(creditCard.typeValue);
            String description = resources.getString(R.string.settings_description_valid_until,
                    creditCard.expiryMonth, creditCard.expiryYear);
            // The type name is put in front only for UNKNOWN types, giving "UNKNOWN " followed by
            // the formatted validity text.
            if (cardType.equals(CreditCardType.UNKNOWN)) {
                description = cardType.name() + " " + description;
            }
            fundingView.setTitle(creditCard.title);
            fundingView.setDescription(description);
            fundingView.setTypeIcon(ContextCompat.getDrawable(getContext(), cardType.getDrawableResId()));
            fundingView.setDetailVisible(true);
            fundingView.setDetailContentDescription(getContext().getString(R.string.settings_title_credit_card_details));
            // FundingView.join joins the three parts with ", ", so the spoken label is the type
            // name, then the title, then the description set just above.
            fundingView.setRadioContentDescription(cardType.name(), creditCard.title, fundingView.description.getText().toString());
        }
    }
}
