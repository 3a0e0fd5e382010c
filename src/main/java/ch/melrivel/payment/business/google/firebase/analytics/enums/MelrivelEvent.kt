/*
 * Pairs each event kind with a fixed snake-case string in event, so renaming a constant leaves
 * that string unchanged.
 */
package ch.melrivel.payment.business.google.firebase.analytics.enums

enum class MelrivelEvent(val event: String) {
    PAYMENT("payment"),
    SECURITY("security"),
    EXPERIMENT("experiment"),
    BLE_PAIRING_ERROR("ble_pairing_error"),
    NETWORK_STATS("network_stats"),
    QR_CODE("qr_code"),
    USER_SCROLL("user_scroll"),
    TIMEOUT("timeout")
}
