/*
 * Submits the received ObneVanData with operation CREATE and forwards the exists flag unchanged.
 * The callback passed along switches the shared operation to UPDATE and clears the changed flag
 * when it runs.
 */
package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import shared.ObneVanData
import shared.ObneVanSharedViewModel
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda9(
    private val viewModel: ObneVanViewModel,
    private val sharedViewModel: ObneVanSharedViewModel,
) : (ObneVanData, Boolean) -> Unit {

    override fun invoke(
        obneVan: ObneVanData,
        exists: Boolean,
    ) {
        viewModel.submit(
            obneVan,
            ObneVanOperation.CREATE,
            exists,
            ObneVanOverviewLambda9Callback(sharedViewModel),
        )
    }
}
