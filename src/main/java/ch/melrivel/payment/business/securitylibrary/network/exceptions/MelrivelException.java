/*
 * Base exception over ModuleError that adds a reason string, empty by default, and a toString
 * showing message, key and reason. Its four constructors differ only in which of key, description
 * and cause they pass up, with a missing key or description passed as null.
 */
package ch.melrivel.payment.business.securitylibrary.network.exceptions;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import lombok.Getter;

public class MelrivelException extends ModuleError {
    private static final long serialVersionUID = -6926216170240651320L;
    @Getter
    protected String reason = "";

    protected boolean isSoapFault = false;

    public MelrivelException() {
        super(null, null);
    }

    public MelrivelException(final String errorDescription) {
        super(null, errorDescription);
    }

    public MelrivelException(final String key, final String errorDescription) {
        super(key, errorDescription);
    }

    public MelrivelException (final String key, final String description, final Throwable cause) {
        super(key, description, cause);
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // A null key or message appears as the text null, while reason shows as empty unless
        // something has set it.
        return "MelrivelException{" +
                "message='" + this.getMessage() + '\'' +
                ", key='" + key + '\'' +
                ", reason='" + this.getReason() + '\'' +
                '}';
    }
}
