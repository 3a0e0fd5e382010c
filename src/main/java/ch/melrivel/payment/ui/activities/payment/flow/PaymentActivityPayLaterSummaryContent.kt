/*
 * Shows the pay-later summary screen for a navigation destination, driven by the navigation view
 * model's state, and routes its callbacks back to the activity and the payment view model.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import ch.melrivel.payment.R
import common.AssetImageLoader
import common.MerchantDetailsUiState
import common.PaySummaryScreen

internal class PaymentActivityPayLaterSummaryContent(
    private val activity: PaymentActivity,
    private val merchantDetailsUiState: MerchantDetailsUiState,
    private val assetImageLoader: AssetImageLoader,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {

        // Collection follows the lifecycle, so the screen recomposes on each new state and stops
        // collecting while the lifecycle is below STARTED.
        val payLaterUiState = activity.navigationViewModel.value.uiState.collectAsStateWithLifecycle().value

        val viewModel = activity.navigationViewModel.value
        val navController = activity.navController

        // Cancel only pops the back stack. On error a processing error is shown before the summary
        // closes; on success the summary closes first and then a true pay-later result is
        // reported.
        PaySummaryScreen(
            uiState = payLaterUiState,
            merchantDetailsUiState = merchantDetailsUiState,
            assetImageLoader = assetImageLoader,
            onOpenTerms = { activity.openPayLaterTerms() },
            onCancel = { navController.popBackStack() },
            onShowDetails = { viewModel.showDetails() },
            onError = {
                activity.viewModel.value.showError(R.string.bnplService_payLater_processingError)
                activity.closePayLaterSummary()
            },
            onSuccess = {
                activity.closePayLaterSummary()
                activity.viewModel.value.onPayLaterResult(true)
            },
        )
    }

}
