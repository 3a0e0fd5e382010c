/*
 * Wraps the single eligible flag of a BNPL eligibility answer. Gson fills the field by reflection
 * from the eligible key, even though it is private.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The response to the BNPL eligibility request.
 */
public class GetBnplEligibilityResponse implements Serializable {
    /**
     * true if account is BNPL eligible
     */
    @SerializedName("eligible")
    private Boolean eligible = null;
    private static final long serialVersionUID = 1;

    /**
     * A response with a null flag equals only another response with a null flag, not one holding
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            return Objects.equals(this.eligible, ((GetBnplEligibilityResponse) o).eligible);
        } else {
            return false;
        }
    }

    /**
     * Objects.hash wraps the one field in an array, so the result is 31 plus the flag's hash, for
     * example 31 + 1231 = 1262 for true.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.eligible);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetBnplEligibilityResponse {\n");
        sb.append("    eligible: ");

        Object obj = this.eligible;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
