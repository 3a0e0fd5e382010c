/*
 * Holds an error's message, type, numeric code, details and link, with a short text form.
 */
package o;

public class ErrorInfo {
    String message;
    public String errorUrl;
    String details;
    public Integer errorCode;
    String errorType;

    @Override
    public String toString() {
        // Only the type and message appear in the text; the code, link and details are left out.
        return "Error{" + this.errorType + ":'" + this.message + '}';
    }
}
