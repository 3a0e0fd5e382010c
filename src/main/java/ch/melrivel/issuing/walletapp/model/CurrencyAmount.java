/*
 * Pairs a BigDecimal amount with a currency string, mapped by Gson from amount and currency, and
 * compares, hashes and prints the two as one value.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class CurrencyAmount implements Serializable {
    @SerializedName("amount")
    public BigDecimal amount = null;
    @SerializedName("currency")
    public String currency = null;
    private static final long serialVersionUID = 1;

    /**
     * Amount equality follows BigDecimal.equals, so 5.0 and 5.00 in the same currency are not
     * equal. The currency match is case-sensitive, so "chf" and "CHF" differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        CurrencyAmount currencyAmount = (CurrencyAmount) o;
        if (Objects.equals(this.amount, currencyAmount.amount)) {
            return !Objects.equals(this.currency, currencyAmount.currency) ? false : true;
        }
        return false;
    }

    /**
     * Hashes amount and currency together, which stays consistent with the scale-sensitive
     * equality.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.amount, this.currency);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CurrencyAmount {\n");
        sb.append("    amount: ");

        Object obj = this.amount;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    currency: ");

        Object obj2 = this.currency;
        sb.append(obj2 != null ? obj2.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
