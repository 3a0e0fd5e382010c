package common;

import com.google.gson.annotations.SerializedName;

import shared.CreditCardFunding;

/**
 * A credit card of the white-label user: as the financial-accounts endpoint lists it, and as a new
 * card is sent to it (with its holder, number and security code).
 */
public class CreditCard extends CreditCardFunding {
    @SerializedName("cardHolder")
    public String cardHolder;

    @SerializedName("cardNumber")
    public String cardNumber;

    @SerializedName("cardCsv")
    public String cardCsv;

    public CreditCard() {
    }

    public CreditCard(Integer id, int expirationMonth, int expirationYear, String cardHolder, String cardNumber, String cardCsv) {
        this.id = id;
        this.expiryMonth = expirationMonth;
        this.expiryYear = expirationYear;
        this.cardHolder = cardHolder;
        this.cardNumber = cardNumber;
        this.cardCsv = cardCsv;
    }
}
