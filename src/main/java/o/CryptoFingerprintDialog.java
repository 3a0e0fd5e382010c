/*
 * SessionBase extension exposing a FingerprintSession and an enabled flag.
 */
package o;

public interface CryptoFingerprintDialog extends SessionBase {
    FingerprintSession getSession();

    boolean isEnabled();
}
