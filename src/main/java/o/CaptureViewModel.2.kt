/*
 * Publishes one-off capture events to observers: each emit call launches in viewModelScope, so
 * callers never suspend, and the events flow exposes them read-only.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class CaptureViewModel @Inject constructor(
    val repository: CaptureRepository
) : ViewModel() {

    /**
     * Default settings keep no replay or buffer, so an event emitted while nobody collects is
     * lost.
     */
    private val mutableEvents = MutableSharedFlow<CaptureEvent>()
    val events: SharedFlow<CaptureEvent> = mutableEvents.asSharedFlow()

    fun emitReady() {
        viewModelScope.launch {
            mutableEvents.emit(CaptureEvent.Ready)
        }
    }

    fun emitNavigation() {
        viewModelScope.launch {
            mutableEvents.emit(CaptureEvent.Kind.Navigate)
        }
    }
}
