package common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The beneficial-owner step: the user confirms being the only beneficial owner (the "only me"
 * box, [readyState]); both selections follow the box, and the step may continue once both are
 * made.
 */
class IdentificationBeneficialOwnersViewModel @Inject constructor() : ViewModel() {

    class Selection {
        private val selected = MutableStateFlow(false)
        val state: StateFlow<Boolean> = selected.asStateFlow()

        fun update(isSelected: Boolean) {
            selected.value = isSelected
        }
    }

    val firstSelection = Selection()
    val secondSelection = Selection()

    val readyState: StateFlow<Boolean> = firstSelection.state

    val continueEnabled: Flow<Boolean> =
        combine(firstSelection.state, secondSelection.state) { first, second -> first && second }
}
