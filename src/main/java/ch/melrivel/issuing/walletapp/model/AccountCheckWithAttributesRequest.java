/*
 * Gson-mapped request body whose five public fields start as null and are named in JSON by their
 * SerializedName keys. equals and hashCode both use all five fields, so equal objects always have
 * equal hashes, and toString prints each field on its own indented line.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * Information to identify a user and matching attributes
 */
public class AccountCheckWithAttributesRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("phoneNumber")
    public String phoneNumber = null;

    @SerializedName("firstName")
    public String firstName = null;

    @SerializedName("lastName")
    public String lastName = null;

    /**
     * A Joda-Time LocalDate holds a calendar date with no time of day or zone.
     */
    @SerializedName("dateOfBirth")
    public LocalDate dateOfBirth = null;

    @SerializedName("nationality")
    public String nationality = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means an instance never equals an instance of a subclass, even
        // when the fields are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountCheckWithAttributesRequest accountCheckWithAttributesRequest = (AccountCheckWithAttributesRequest) o;
        // Objects.equals treats two null fields as equal, so two freshly created instances compare
        // equal.
        return Objects.equals(this.phoneNumber, accountCheckWithAttributesRequest.phoneNumber) &&
                Objects.equals(this.firstName, accountCheckWithAttributesRequest.firstName) &&
                Objects.equals(this.lastName, accountCheckWithAttributesRequest.lastName) &&
                Objects.equals(this.dateOfBirth, accountCheckWithAttributesRequest.dateOfBirth) &&
                Objects.equals(this.nationality, accountCheckWithAttributesRequest.nationality);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so an all-null request still hashes without error.
        return Objects.hash(phoneNumber, firstName, lastName, dateOfBirth, nationality);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AccountCheckWithAttributesRequest {\n");

        // Multi-line values are re-indented by four spaces after each newline, e.g. "a\nb" prints
        // as "    phoneNumber: a" followed by "    b"; a null field prints the text null.
        sb.append("    phoneNumber: ").append(this.phoneNumber == null ? "null" : this.phoneNumber.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    firstName: ").append(this.firstName == null ? "null" : this.firstName.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    lastName: ").append(this.lastName == null ? "null" : this.lastName.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    dateOfBirth: ").append(this.dateOfBirth == null ? "null" : this.dateOfBirth.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    nationality: ").append(this.nationality == null ? "null" : this.nationality.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
