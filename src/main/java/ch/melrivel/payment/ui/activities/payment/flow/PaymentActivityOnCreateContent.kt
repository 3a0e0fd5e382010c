package ch.melrivel.payment.ui.activities.payment.flow

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.insets.ProvideWindowInsets

internal class PaymentActivityOnCreateContent(
    private val activity: PaymentActivity,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets {
            // Runs when this block enters composition, so the screen is tracked once per
            // display.
            LaunchedEffect(Unit) {
                activity.analyticsService.trackScreen(activity.trackingScreen)
            }
            // Swallows system back presses while the payment flow is shown.
            BackHandler {}
            activity.showPaymentContent(activity.viewModel.value)
        }
    }
}
