/*
 * Single-method contract that turns an auth callback wrapper into a fingerprint icon.
 */
package o;

public interface FingerprintIconProvider {
    FingerprintIcon provide(AuthCallbackWrapper authCallbackWrapper);
}
