/*
 * Holds the error body returned when a call fails: a message key, a title, a short message and a
 * reason. All four are private strings that Gson fills by reflection from the keys in the
 * annotations. Two error bodies are equal only when all four strings match exactly.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The error structure that gets returned if an error occurs.
 */
public class ErrorResponse implements Serializable {
    /**
     * Specific error key
     */
    @SerializedName("messageKey")
    private String messageKey = null;
    /**
     * Title of the error
     */
    @SerializedName("title")
    private String title = null;
    /**
     * Short message describing the error
     */
    @SerializedName("message")
    private String message = null;
    /**
     * Reason for the error
     */
    @SerializedName("reason")
    private String reason = null;
    private static final long serialVersionUID = 1L;

    /**
     * Compares messageKey, title and message in one chain that stops at the first difference, then
     * compares reason last. A null field matches only another null.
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
        ErrorResponse errorResponse = (ErrorResponse) o;
        if (Objects.equals(this.messageKey, errorResponse.messageKey) && Objects.equals(this.title, errorResponse.title) && Objects.equals(this.message, errorResponse.message)) {
            return !Objects.equals(this.reason, errorResponse.reason) ? false : true;
        }
        return false;
    }

    /**
     * Hashes the same four strings as equals, so equal errors get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.messageKey, this.title, this.message, this.reason);
    }

    /**
     * Each embedded line break is followed by four spaces, so a reason of "a\nb" prints as
     * "reason: a" followed by a line holding four spaces and b.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ErrorResponse {\n");
        sb.append("    messageKey: ");

        Object obj = this.messageKey;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    title: ");

        Object obj2 = this.title;
        sb.append(obj2 == null ? "null" : obj2.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    message: ");

        Object obj3 = this.message;
        sb.append(obj3 == null ? "null" : obj3.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    reason: ");

        Object obj4 = this.reason;
        sb.append(obj4 != null ? obj4.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
