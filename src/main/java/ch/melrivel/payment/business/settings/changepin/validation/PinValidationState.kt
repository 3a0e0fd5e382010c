/*
 * Result of PIN validation, keeping a wrong length apart from other failures.
 */
package ch.melrivel.payment.business.settings.changepin.validation

enum class PinValidationState {
	LENGTH_INVALID, VALID, INVALID
}
