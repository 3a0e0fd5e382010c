/*
 * Gson-mapped account data with four public fields, two of them nested types whose own equals,
 * hashCode and toString are called from here. A null field compares equal only to null and prints
 * as null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Response containing Account Information
 */
public class AccountResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nested object; equality and the printed form depend on CurrencyAmount's own equals and
     * toString.
     */
    @SerializedName("balance")
    public CurrencyAmount balance = null;

    @SerializedName("clientCategory")
    public ClientCategory clientCategory = null;

    @SerializedName("language")
    public String language = null;

    @SerializedName("trackingEnabled")
    public TrackingEnabled trackingEnabled = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountResponse accountResponse = (AccountResponse) o;
        // All four fields must match; a difference in any one, including null against non-null,
        // makes the objects unequal.
        return Objects.equals(this.balance, accountResponse.balance) &&
                Objects.equals(this.clientCategory, accountResponse.clientCategory) &&
                Objects.equals(this.language, accountResponse.language) &&
                Objects.equals(this.trackingEnabled, accountResponse.trackingEnabled);
    }

    @Override
    public int hashCode() {
        // The hash combines the four fields in declaration order, the same fields that equals
        // compares.
        return Objects.hash(balance, clientCategory, language, trackingEnabled);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AccountResponse {\n");

        // A multi-line nested toString is indented one level by adding four spaces after each
        // newline, so nested blocks line up under their field name.
        sb.append("    balance: ").append(this.balance == null ? "null" : this.balance.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    clientCategory: ").append(this.clientCategory == null ? "null" : this.clientCategory.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    language: ").append(this.language == null ? "null" : this.language.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    trackingEnabled: ").append(this.trackingEnabled == null ? "null" : this.trackingEnabled.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
