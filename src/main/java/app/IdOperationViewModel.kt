/*
 * Holds state for an ID operation screen: a mutable operation choice and data object, plus a state
 * flow that observers read through stateSource. The flow changes only when enableOrderViewMvp
 * rebuilds it, though state itself is public.
 */
package app

import androidx.lifecycle.ViewModel
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IdOperationViewModel @Inject constructor(terminalKey: TerminalKey) : ViewModel() {
    var operationData: IdOperationData? = null
    val state = MutableStateFlow(IdOperationState())
    val stateSource: StateFlow<IdOperationState> = state.asStateFlow()

    var operation: ObneVanOperation = ObneVanOperation.CREATE

    fun enableOrderViewMvp(isOrderViewMvpEnabled: Boolean) {
        state.update {
            // The lambda ignores the current value, so each call discards earlier state and keeps
            // only what create builds.
            IdOperationState.create(isOrderViewMvpEnabled)
        }
    }

}
