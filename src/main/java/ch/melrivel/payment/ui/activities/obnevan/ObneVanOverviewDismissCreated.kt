package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import app.ObneVanOverviewViewModel

internal class ObneVanOverviewDismissCreated(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    /**
     * Clears only the success dialog flag; other state fields are kept by copy.
     */
    override fun invoke() = viewModel.uiState.update {
        it.copy(showCreateSuccessfulDialog = false)
    }
}
