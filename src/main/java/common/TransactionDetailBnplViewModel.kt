/*
 * Builds one UI state from the order details in the saved-state handle and exposes it as a
 * StateFlow. Each click handler logs an analytics action and sends a navigation target into a
 * buffered channel, which the screen reads as navigationFlow. Only deactivateErrorState writes the
 * state, and it writes back the initial one.
 */
package common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import o.TransactionDetailBnplUiState
import o.TransactionDetailCreditUiState

/**
 * The pay-later detail of one purchase, built from the order details the detail launcher passes in
 * the arguments (`"key_details"`). Clicks become one-time navigation targets.
 */
class TransactionDetailBnplViewModel(
    detailsService: BnplDetailsService,
    handle: SavedStateHandle,
    private val analyticsService: AnalyticsService,
    currencyFormatter: CurrencyFormatter,
    title: TransactionTitle,
    bnplSettings: BnplSettings
) : ViewModel() {

    /**
     * Null when the arguments lack the key; then the title, the amount and the purchase link all
     * stay null.
     */
    private val details: OrderDetails? = handle.get<OrderDetails>(KEY_DETAILS)

    /**
     * The title comes from TransactionTitle and falls back to the merchant name when that returns
     * null.
     */
    private val initialState = TransactionDetailBnplUiState(
        details?.let(title::getTitle) ?: details?.merchantName,
        null,
        TransactionDetailCreditUiState.PurchaseDetails(details?.requestedAmount?.let(currencyFormatter::format)),
        null,
        false,
        details?.let(detailsService::getPurchaseLink),
        bnplSettings.uofActivationLink
    )

    private val state = MutableStateFlow(initialState)
    val uiState: StateFlow<TransactionDetailBnplUiState> = state

    /**
     * The channel is buffered and read with receiveAsFlow, so each target reaches only one
     * collector. Targets sent before collection starts wait in the buffer, and trySend drops a
     * target only when the buffer is full.
     */
    private val navigation = Channel<NavigationTarget>(Channel.BUFFERED)
    val navigationFlow: Flow<NavigationTarget> = navigation.receiveAsFlow()

    fun onMoreDetailsClicked() {
        analyticsService.trackAction("bnpl_detail_more_details")
        // Nothing is sent when no purchase link was derived.
        state.value.bnplPurchaseLink?.let { navigation.trySend(NavigationTarget.Url(it)) }
    }

    fun onUOFLearnMoreClicked() {
        analyticsService.trackAction("bnpl_detail_uof_learn_more")
        navigation.trySend(NavigationTarget.UofConnections)
    }

    fun onRepayPortalClicked(link: String) {
        analyticsService.trackAction("bnpl_detail_repay")
        navigation.trySend(NavigationTarget.Url(link))
    }

    fun onManageAutomatedPaymentsClicked(link: String) {
        analyticsService.trackAction("bnpl_detail_manage_automated_payments")
        navigation.trySend(NavigationTarget.Direct(link))
    }

    /** Leaves the error state: the detail shows the purchase as it was loaded. */
    fun deactivateErrorState() {
        state.value = initialState
    }

    private companion object {
        const val KEY_DETAILS = "key_details"
    }
}
