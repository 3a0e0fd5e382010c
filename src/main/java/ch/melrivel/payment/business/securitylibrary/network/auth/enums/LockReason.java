package ch.melrivel.payment.business.securitylibrary.network.auth.enums;

/**
 * Why the app is locked: a general lock, a tampered application or device, or a device
 * certificate that can no longer be replaced.
 */
public enum LockReason {
    GENERAL, APPLICATION_TAMPERED, DEVICE_TAMPERED, CERTIFICATE_REPLACEMENT_IMPOSSIBLE
}
