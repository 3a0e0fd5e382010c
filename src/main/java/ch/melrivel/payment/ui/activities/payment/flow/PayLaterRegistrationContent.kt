/*
 * Composable body for the registration destination: collects the registration state from the
 * activity's view model and passes it to the registration screen with one callback object for each
 * user action. Callbacks that edit form state get the view model, while those that navigate or
 * report errors get the activity. The submit callback also carries the amount given to this
 * object.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.runtime.Composer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.PayLaterRegistrationScreen
import java.math.BigDecimal

private class PayLaterRegistrationContent(
    private val activity: PaymentActivity,
    private val amount: BigDecimal,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The entry argument is not read, and a new set of callback objects is built on every
        // call.
        val viewModel = activity.payLaterRegistrationViewModel
        PayLaterRegistrationScreen(
            state = viewModel.state.collectAsStateWithLifecycle(composer = composer).value,
            onBack = PayLaterRegistrationBackAction(activity),
            onStepNext = PayLaterRegistrationStepNext(activity),
            onConfirm = PayLaterRegistrationConfirm(viewModel),
            onEmailChanged = PayLaterRegistrationEmailChanged(viewModel),
            onEmailLostFocus = PayLaterRegistrationEmailLostFocus(viewModel),
            onUserDataConfirmed = PayLaterRegistrationUserDataConfirmed(viewModel),
            onSubmit = PayLaterRegistrationSubmitEmail(activity, amount),
            onError = PayLaterRegistrationShowError(activity),
            composer = composer,
            changed = 0,
        )
    }
}
