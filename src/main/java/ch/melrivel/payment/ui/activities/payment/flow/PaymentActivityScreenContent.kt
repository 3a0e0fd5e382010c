package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.runtime.Composer
import app.PaymentViewModel

private class PaymentActivityScreenContent(
    private val activity: PaymentActivity,
    private val viewModel: PaymentViewModel,
    private val changed: Int,
) : Function2<
        Composer,
        Int,
        Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Compose restart lambda that re-enters the screen with the same view model.
        activity.PaymentActivityScreen(
            viewModel,
            p1,
            changed or 1
        )
    }
}
