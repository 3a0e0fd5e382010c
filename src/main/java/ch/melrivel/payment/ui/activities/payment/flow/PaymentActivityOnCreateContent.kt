package ch.melrivel.payment.ui.activities.payment.flow

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

internal class PaymentActivityOnCreateContent(
    private val activity: PaymentActivity,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets {
            // Runs on every recomposition of this block, so the screen can be tracked more than
            // once.
            activity.analyticsService.trackScreen(activity.trackingScreen)
            // Swallows system back presses while the payment flow is shown.
            BackHandler {}
            activity.showPaymentContent(activity.viewModel.value)
        }
    }
}
