package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import app.ObneVanOverviewViewModel

internal class ObneVanOverviewShowDelete(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    /**
     * Only opens the confirmation dialog; deletion needs a further step.
     */
    override fun invoke() = viewModel.uiState.update {
        it.copy(confirmDelete = true)
    }
}
