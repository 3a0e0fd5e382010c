/*
 * Response with two separate lists: bank accounts under accounts and credit cards under
 * creditCards, both filled by Gson.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import common.BankAccount;
import common.CreditCard;

public class GetAccountsAndCardsResponseBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = 8710769954029945125L;

    /**
     * Accounts and credit cards.
     */
    @SerializedName("accounts")
    public List<BankAccount> accounts;

    @SerializedName("creditCards")
    public List<CreditCard> creditCards;

    /**
     * Both lists stay null when their key is absent, so callers must check them before iterating.
     */
    public GetAccountsAndCardsResponseBody()
    {
        // Nothing to do here.
    }
}
