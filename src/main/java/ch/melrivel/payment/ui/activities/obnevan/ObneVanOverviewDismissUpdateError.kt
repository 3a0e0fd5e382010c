package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import app.ObneVanOverviewViewModel

internal class ObneVanOverviewDismissUpdateError(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    /**
     * Setting the dialog to null hides the update error dialog.
     */
    override fun invoke() = viewModel.uiState.update {
        it.copy(updateErrorDialog = null)
    }
}
