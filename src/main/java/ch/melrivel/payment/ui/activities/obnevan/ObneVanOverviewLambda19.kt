/*
 * Turns each received ObneVanData into a view model submission with operation UPDATE and flag
 * true. The callback passed along resets the shared changed state to false when it runs.
 */
package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import shared.ObneVanData
import shared.ObneVanSharedViewModel
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda19(
    private val viewModel: ObneVanViewModel,
    private val sharedViewModel: ObneVanSharedViewModel,
) : (ObneVanData) -> Unit {
    override fun invoke(it: ObneVanData) {
        viewModel.submit(
            it,
            ObneVanOperation.UPDATE,
            true,
            ObneVanOverviewLambda19Callback(sharedViewModel),
        )
    }
}
