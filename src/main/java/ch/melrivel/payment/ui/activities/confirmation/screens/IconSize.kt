/*
 * Two-value enum picking a small or a large icon size.
 */
package ch.melrivel.payment.ui.activities.confirmation.screens

public enum class IconSize {
    SMALL,
    LARGE
}
