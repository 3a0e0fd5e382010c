/*
 * Application-scoped back-press dispatcher that forwards to the base dispatcher except during
 * parts of a PIN reset, reading that state from the injected FlowStateHolder.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.sc.ui.security.PinResetState

import javax.inject.Inject

@ApplicationScoped
class SecurityBackPressedDispatcher @Inject constructor(
    onBackPressedOwner: BackPressedOwner,
    activity: Any,
    overviewModule: OverviewModule,
    private val flowStateHolder: FlowStateHolder
) : BackPressedDispatcher(onBackPressedOwner, activity, overviewModule) {

    // Skipped while a PIN reset is started or its OTP has already succeeded.
    override fun onBackPressed() {
        // Both checks read the holder's current state on each press, so a change to that state
        // applies to the next press.
        if (flowStateHolder.pinResetState != PinResetState.STARTED &&
            flowStateHolder.pinResetState != PinResetState.OTP_SUCCESSFUL
        ) {
            // Every other PinResetState gets the base handling.
            super.onBackPressed()
        }
    }
}
