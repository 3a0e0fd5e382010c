/*
 * Subtype of MelrivelException with one constructor that passes key and description straight
 * through. Nothing here assigns reason, so toString shows its inherited empty default.
 */
package ch.melrivel.payment.business.securitylibrary.network.exceptions;

public class MelrivelBusinessException extends MelrivelException {
    private static final long serialVersionUID = 6116243331996713229L;

    /**
     * A null key is accepted and printed by toString as the text null.
     */
    public MelrivelBusinessException(String key, String errorDescription) {
        super(key, errorDescription);
    }

    /**
     * Same format as MelrivelException.toString, differing only in the class name.
     */
    @Override
    public String toString() {
        return "MelrivelBusinessException{" +
                "message='" + this.getMessage() + '\'' +
                ", key='" + key + '\'' +
                ", reason='" + this.getReason() + '\'' +
                '}';
    }
}
