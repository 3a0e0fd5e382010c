/*
 * Pairs each timeout bucket with a short fixed label held in timeout.
 */
package ch.melrivel.payment.business.google.firebase.analytics.enums

enum class TimeoutAction(val timeout: String) {
    SECONDS_5("5_sec"),
    SECONDS_10("10_sec"),
    SECONDS_30("30_sec")
}
