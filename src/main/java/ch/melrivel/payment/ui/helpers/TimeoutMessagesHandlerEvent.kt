/*
 * Fixed delays in milliseconds for timeout choices; for example, SECONDS_10 holds 10000.
 */
package ch.melrivel.payment.ui.helpers

enum class TimeoutMessagesHandlerEvent(var delayMs: Long) {
    SECONDS_5(5 * 1000),
    SECONDS_10(10 * 1000),
    SECONDS_30(30 * 1000)
}
