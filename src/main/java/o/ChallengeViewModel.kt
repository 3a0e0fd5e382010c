/*
 * Holds a ChallengeState in a private mutable flow and publishes it to observers as a read-only
 * state flow.
 */
package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChallengeViewModel @Inject constructor(
    private val repository: ChallengeRepository,
    rating: RatingRepository,
    preferences: Any,
    tracker: Any,
) : ViewModel() {
    private val _state = MutableStateFlow(ChallengeState())
    val state = _state.asStateFlow()
}
