/*
 * Wraps a single PinValidationState so it can be passed around as one value.
 */
package o

import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState

class PinValidationStateHolder(
    @JvmField val state: PinValidationState
)
