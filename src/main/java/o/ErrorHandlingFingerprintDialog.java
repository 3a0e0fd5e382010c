/*
 * Marker subtype of DeviceCredentialButtonListener that declares no members of its own.
 */
package o;

public interface ErrorHandlingFingerprintDialog extends DeviceCredentialButtonListener {
}
