/*
 * Two values naming which side, front or back, this identification step means.
 */
package ch.melrivel.payment.ui.activities.identification.step3

enum class Side {
    FRONT,
    BACK
}
