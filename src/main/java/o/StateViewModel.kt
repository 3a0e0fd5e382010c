package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class StateViewModel
@Inject constructor() : ViewModel() {

    val state: MutableStateHolder<UiState> = StateHolders.create(UiState())

    // A read-only view over state, so observers cannot change it.
    val stateChannel: StateHolder<UiState> = ReadOnlyStateHolder(state)

    var isPending = false
}
