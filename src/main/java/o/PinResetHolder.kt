/*
 * Shares one mutable PIN reset state across the application scope, starting at NOT_STARTED.
 */
package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.sc.ui.security.PinResetState

import javax.inject.Inject

@ApplicationScoped
internal class PinResetHolder @Inject constructor() {
    var state = PinResetState.NOT_STARTED
}
