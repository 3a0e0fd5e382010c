/*
 * A two-valued outcome: success or failure.
 */
package ch.melrivel.payment.sc.ui.helpers

enum class STATUS {
    SUCCESS, FAILURE
}
