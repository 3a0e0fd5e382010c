/*
 * Sets reach1 to true in the view model's UI state and keeps every other field through copy.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda20(
    private val viewModel: ObneVanViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.uiState.update { it.copy(reach1 = true) }
    }
}
