/*
 * Gson-mapped response with a single enum field; equality, hash and text form all derive from that
 * one field.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Response containing result of account check
 */
public class AccountCheckWithAttributesResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null if the JSON omits the key or carries a string the enum adapter does not
     * recognize.
     */
    @SerializedName("accountCheckResult")
    public AccountCheckResult accountCheckResult = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equals symmetric between this
        // class and any subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountCheckWithAttributesResponse accountCheckWithAttributesResponse = (AccountCheckWithAttributesResponse) o;
        return Objects.equals(this.accountCheckResult, accountCheckWithAttributesResponse.accountCheckResult);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountCheckResult);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AccountCheckWithAttributesResponse {\n");

        // The enum's toString yields its wire string, e.g. "    accountCheckResult: KNOWN".
        sb.append("    accountCheckResult: ").append(this.accountCheckResult == null ? "null" : this.accountCheckResult.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
