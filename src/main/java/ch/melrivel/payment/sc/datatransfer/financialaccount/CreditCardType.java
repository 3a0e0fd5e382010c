/*
 * Maps each card brand to a drawable and a string resource id for display, and turns a raw card
 * type string into a constant.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.R;

public enum CreditCardType
{
    /** Credit card types. */
    VISA(R.drawable.ic_cc_list_visa, R.string.settings_option_visa),

    MASTER_CARD(R.drawable.ic_cc_list_mastercard, R.string.settings_option_mastercard),

    DISCOVER(R.drawable.ic_cc_list_discover, R.string.settings_option_discover),

    AMERICAN_EXPRESS(R.drawable.ic_cc_list_amex, R.string.settings_option_amex),

    UNKNOWN(R.drawable.ic_cc_list_unknown, R.string.settings_option_unknown);

    private final int drawableResId;
    private final int stringResId;

    CreditCardType(int drawableResId, int stringResId)
    {
        this.drawableResId = drawableResId;
        this.stringResId = stringResId;
    }

    public final int getDrawableResId()
    {
        return this.drawableResId;
    }

    public final int getStringResId()
    {
        return this.stringResId;
    }

    /**
     * Compares the input with each constant name, ignoring case, so "visa" or "Visa" yields VISA.
     * A name such as "master_card" must include the underscore to match MASTER_CARD. Null or any
     * unmatched text falls back to UNKNOWN.
     */
    public static CreditCardType fromValue(String cardType)
    {
        for (CreditCardType cc : values())
        {
            if (cc.name().equalsIgnoreCase(cardType))
            {
                return cc;
            }
        }

        return UNKNOWN;
    }
}
