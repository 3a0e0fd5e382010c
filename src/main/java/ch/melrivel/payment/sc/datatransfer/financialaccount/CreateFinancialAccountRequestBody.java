package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

import common.CreditCard;

import o.Account;

/**
 * Object containing the information necessary to create a new financial account for the user.
 */
public class CreateFinancialAccountRequestBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = -4356169692966106877L;
    /**
     * Only one of credit card and account is set, since each constructor fills exactly one field.
     */
    @SerializedName("creditCard")
    private CreditCard creditCard;
    @SerializedName("account")
    private Account account;

    /**
     * For subclasses that add their own fields (the two-factor request); credit card and account stay null.
     */
    protected CreateFinancialAccountRequestBody()
    {
    }

    /**
     * Creates a request for a credit card; the account stays null.
     */
    public CreateFinancialAccountRequestBody(CreditCard creditCard)
    {
        this.creditCard = creditCard;
    }

    /**
     * Creates a request for a bank account; the credit card stays null.
     */
    public CreateFinancialAccountRequestBody(Account account)
    {
        this.account = account;
    }

}
