/*
 * Keeps screen state in a MutableStateFlow and exposes a read-only view of it, alongside a plain
 * pending flag.
 */
package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateViewModel
@Inject constructor() : ViewModel() {

    val state: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    val stateChannel: StateFlow<UiState> = state.asStateFlow()

    var isPending = false
}
