/*
 * Copies the received Boolean into the activity field of the view model's UI state and overwrites
 * the previous value.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda8(
    private val viewModel: ObneVanViewModel,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        viewModel.uiState.update { it.copy(activity = enabled) }
    }
}
