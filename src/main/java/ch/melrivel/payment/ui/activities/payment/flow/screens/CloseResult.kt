/*
 * Two outcomes for a close: OK or canceled.
 */
package ch.melrivel.payment.ui.activities.payment.flow.screens

enum class CloseResult {
    OK,
    CANCELED,
}
