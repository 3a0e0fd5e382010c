/*
 * Renders the main payment screen for a navigation destination. User actions are gathered into a
 * PaymentMenuGroup whose callbacks forward to the activity or its payment view model. That group
 * goes to PaymentScreen along with the UI state, merchant details, image loader and the activity's
 * two-factor helper. Each instance renders the UI state it was constructed with.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import common.AssetImageLoader
import common.MerchantDetailsUiState
import common.PaymentMenuGroup
import common.PaymentScreen
import common.PaymentUiState

internal class PaymentActivityPaymentContent(
    private val activity: PaymentActivity,
    private val uiState: PaymentUiState,
    private val merchantDetailsUiState: MerchantDetailsUiState,
    private val assetImageLoader: AssetImageLoader,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // This is read once per composition. The method references below bind to this instance,
        // while the lambdas re-read activity.viewModel.value each time they fire.
        val viewModel = activity.viewModel.value
        // The checked flag comes from the popup menu's selected item and falls back to false when
        // there is no popup menu or no selection.
        val group = PaymentMenuGroup(
            onMenuItemSelected = { menuItem ->
                activity.showMenu(menuItem, activity.viewModel.value, uiState.popupMenu?.selected?.checked ?: false)
            },
            onItemClick = { item ->
                PaymentActivity.onMenuItemClick(item, activity.viewModel.value)
            },
            onListSelected = { p ->
                activity.viewModel.value.onListSelected(p)
            },
            onCancel = viewModel::cancelCurrentPayment,
            onCloseResult = { closeResult ->
                activity.onCloseResult(
                    result = closeResult,
                    viewModel = activity.viewModel.value
                )
            },
            onRetry = viewModel::retryCancelCurrentPayment,
            dismissDialog = viewModel::dismissDialog,
            onBoolean = { activity.viewModel.value.onBooleanChanged(it) },
            openUrl = { activity.linkOpener.open(activity, it, true) },
            onFlag = {
                activity.viewModel.value.onFlagChanged(it)
            }
        )
        PaymentScreen(
            uiState = uiState,
            merchantDetailsUiState = merchantDetailsUiState,
            menuGroup = group,
            twoFactorAuthenticationHelper = activity.twoFactorAuthenticationHelper,
            assetImageLoader = assetImageLoader
        )
    }
}
