package shared;

/**
 * A credit card offered as funding source; its type value is one of CreditCardType's values.
 */
public class CreditCardFunding extends FundingSource {
    public String typeValue;
    public int expiryMonth;
    public int expiryYear;
}
