/*
 * Supplies TransactionDetailBnplViewModel through the assisted-factory interface. It combines five
 * injected services and settings with the SavedStateHandle given to each create call.
 */
package ch.melrivel.payment.injection

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

import common.AnalyticsService
import common.BnplDetailsService
import common.BnplSettings
import common.CurrencyFormatter
import common.TransactionDetailBnplViewModel
import common.TransactionTitle

class TransactionDetailBnplViewModelFactory @Inject constructor(
    private val detailsService: BnplDetailsService,
    private val analyticsService: AnalyticsService,
    private val currencyFormatter: CurrencyFormatter,
    private val title: TransactionTitle,
    private val bnplSettings: BnplSettings
) : ViewModelAssistedFactory<TransactionDetailBnplViewModel> {

    override fun create(handle: SavedStateHandle): TransactionDetailBnplViewModel {
        // The handle goes second, right after detailsService, matching this view model's
        // constructor order.
        return TransactionDetailBnplViewModel(
            detailsService,
            handle,
            analyticsService,
            currencyFormatter,
            title,
            bnplSettings
        )
    }
}
