/*
 * View model starting Idle; of its constructor arguments only config is kept.
 */
package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FeatureViewModel @Inject constructor(
    val config: AppConfig,
    rating: RatingStore,
    eventBus: Any,
    appsRepo: Any
) : ViewModel() {

    val mutableState = StateHolder.of(Idle())
    /**
     * Observers read the state through this wrapper.
     */
    val state: ObservableState<Idle> = ReadOnlyState(mutableState)

}
