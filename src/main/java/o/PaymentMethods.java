/*
 * Gson model listing accounts and credit cards; getAccounts returns the list itself, which is null
 * if the key was absent.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethods {
    @SerializedName(value = "accounts")
    protected List<Account> accounts;
    @SerializedName(value = "creditCards")
    protected List<Card> creditCards;

    public final List<Account> getAccounts() {
        return this.accounts;
    }
}
