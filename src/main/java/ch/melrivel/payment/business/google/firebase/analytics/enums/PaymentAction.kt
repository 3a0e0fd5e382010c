/*
 * Pairs each payment-flow step with a fixed snake-case string in action, so read action for the
 * outgoing text rather than the constant name.
 */
package ch.melrivel.payment.business.google.firebase.analytics.enums

enum class PaymentAction(val action: String) {
    START_PAYMENT("start_payment"),
    CONFIRM_PAYMENT("confirm_payment"),
    CANCEL_CURRENT_PAYMENT("cancel_current_payment"),
    PAIR_WITH_DETECTED_BEACON("pair_with_detected_beacon"),
    RESTORE_PENDING_PAYMENT("restore_pending_payment"),
    /**
     * The constant has a doubled underscore while its action string has a single one, so name()
     * and action differ beyond case.
     */
    CANCEL_PENDING__PAYMENT("cancel_pending_payment"),
    ON_PAYMENT_INITIALISED("on_payment_initialised"),
    ON_PAYMENT_PAIRED("on_payment_paired"),
    ON_PAYMENT_CONFIRMATION_REQUIRED("on_payment_confirmation_required"),
    ON_PAYMENT_SUCCESS("on_payment_success"),
    ON_PAYMENT_CANCELLED("on_payment_cancelled"),
    ON_PAYMENT_ERROR("on_payment_error"),
    ON_BEACON_DETECTED("on_beacon_detected"),
    ON_PENDING_PAYMENT_DETECTED("on_pending_payment_detected")
}
