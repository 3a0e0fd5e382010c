package o

import ch.melrivel.payment.sc.ui.security.PinResetState

/**
 * How far the white-label PIN reset has come; the reset and one-time PIN dialogs move it on.
 */
class PinResetStateManager {
    @JvmField
    var state: PinResetState = PinResetState.NOT_STARTED
}
