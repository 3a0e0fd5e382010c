package ch.melrivel.payment.ui.activities.payment.flow

import androidx.navigation.NavHostController
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Bound reference to popBackStack; its Boolean result is dropped so it fits a no-result callback.
 */
private class PayLaterSummaryPopBack(
    receiver: NavHostController,
) : AdaptedFunctionReference(
    0,
    receiver,
    NavHostController::class.java,
    "popBackStack",
    "popBackStack()Z",
    8
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as NavHostController).popBackStack()
    }
}
