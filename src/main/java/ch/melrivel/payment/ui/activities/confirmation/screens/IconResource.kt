/*
 * Enum of four icon kinds for confirmation screens; constants carry no data.
 */
package ch.melrivel.payment.ui.activities.confirmation.screens

public enum class IconResource {
    DOTS,
    CHECKMARK,
    ERROR_X,
    EXCLAMATION_MARK
}
