/*
 * An enum with six constants and no fields or methods, so callers only compare and branch on its
 * values.
 */
package ch.melrivel.payment.datatransfer.payment.enums;

public enum BeaconPairingHelperState {
    OPEN_NOTIFICATION_RECENT_PAIRING_171_172,
    PAIRING_NOT_POSSIBLE,
    LOCATION_PERMISSION_NEEDED,
    LOCATION_SERVICE_ACTIVATION_NEEDED,
    LOCATION_SERVICE_ACTIVATED,
    LOCATION_SERVICE_DENIED_BY_USER
}
