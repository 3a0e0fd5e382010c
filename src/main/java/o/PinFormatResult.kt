package o

import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState

/**
 * The outcome of the format check of a new PIN.
 */
class PinFormatResult(@JvmField val state: PinValidationState)
