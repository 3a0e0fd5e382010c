package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import app.ObneVanOverviewViewModel

internal class ObneVanOverviewDismissDelete(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    /**
     * Only hides the delete confirmation; nothing is deleted.
     */
    override fun invoke() = viewModel.uiState.update {
        it.copy(confirmDelete = false)
    }
}
