/*
 * Response carrying the list of bank accounts read from the JSON key accounts.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import common.BankAccount;

public class BankAccountsResponseBody implements MelrivelHttpClientObject {

    private static final long serialVersionUID = -6547278719744498160L;

    @SerializedName("accounts")
    public List<BankAccount> accounts;

    /**
     * Leaves accounts null, so a response without that key yields null rather than an empty list.
     */
    public BankAccountsResponseBody() {
        // Nothing to do here.
    }
}
