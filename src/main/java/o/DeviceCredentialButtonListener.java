package o;

/**
 * Listener of the device-credential button that o.ErrorHandlingFingerprintDialog extends; the tree names no members.
 */
public interface DeviceCredentialButtonListener {
}
