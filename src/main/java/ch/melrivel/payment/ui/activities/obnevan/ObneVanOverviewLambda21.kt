/*
 * Date-selection callback that writes the chosen birthday into the shared data and into the view
 * model. It then marks the shared state as changed.
 */
package ch.melrivel.payment.ui.activities.obnevan

import java.time.LocalDate
import kotlinx.coroutines.flow.update
import shared.ObneVanChangedUiState
import shared.ObneVanSharedViewModel
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda21(
    private val sharedViewModel: ObneVanSharedViewModel,
    private val viewModel: ObneVanViewModel,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        // The ?. skips only this assignment when shared data is null. setBirthday and the changed
        // flag still run.
        sharedViewModel.data?.birthday = date

        viewModel.setBirthday(date)

        sharedViewModel.state.update {
            ObneVanChangedUiState.of(true)
        }
    }
}
