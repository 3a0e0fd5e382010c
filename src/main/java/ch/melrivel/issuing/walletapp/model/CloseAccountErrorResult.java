/*
 * Carries the details returned when an account cannot yet be closed: the remaining balance and the
 * days left to wait, mapped by Gson from accountBalance and closeAccountDaysToWait. Both fields
 * are private, and Gson fills them through reflection. equals, hashCode and toString treat the two
 * fields as one value.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * The error result returned when the account cannot yet be closed.
 */
public class CloseAccountErrorResult implements Serializable {
    /**
     * balance of the financial account
     */
    @SerializedName("accountBalance")
    private BigDecimal accountBalance = null;
    /**
     * number of days to wait before the account can be closed
     */
    @SerializedName("closeAccountDaysToWait")
    private Integer closeAccountDaysToWait = null;
    private static final long serialVersionUID = 1L;

    /**
     * The balance is compared with BigDecimal.equals, which counts scale, so a balance of 1.0 does
     * not equal 1.00 even though the amounts are the same. Two null balances do match.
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
        ch.melrivel.issuing.walletapp.model.CloseAccountErrorResult closeAccountErrorResult = (ch.melrivel.issuing.walletapp.model.CloseAccountErrorResult) o;
        if (Objects.equals(this.accountBalance, closeAccountErrorResult.accountBalance)) {
            return !Objects.equals(this.closeAccountDaysToWait, closeAccountErrorResult.closeAccountDaysToWait) ? false : true;
        }
        return false;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hashes.
     * BigDecimal's hash also depends on scale.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.accountBalance, this.closeAccountDaysToWait);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CloseAccountErrorResult {\n");
        sb.append("    accountBalance: ");

        Object obj = this.accountBalance;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    closeAccountDaysToWait: ");

        Object obj2 = this.closeAccountDaysToWait;
        sb.append(obj2 != null ? obj2.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
