package ch.melrivel.payment.ui.activities.obnevan

import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda22(
    private val viewModel: ObneVanViewModel,
) : () -> Unit {
    override fun invoke() {
        // Reloads the MELRIVEL ID through the view model's static refresh helper.
        ObneVanViewModel.refreshObneVan(viewModel)
    }
}
