/*
 * Resets showExitScreenUponCreateOrDelete to false in the overview state via an atomic update, as
 * a no-argument UI callback.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import o.ContentView as ObneVanOverviewViewModel

internal class ObneVanOverviewDismissExitCreate(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.mutableState.update {
        it.copy(showExitScreenUponCreateOrDelete = false)
    }
}
