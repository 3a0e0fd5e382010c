/*
 * Exposes capture requests as a read-only event stream that emitCapture feeds with Requested
 * events.
 */
package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CaptureViewModel @Inject constructor(val captureUseCase: CaptureUseCase) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nobody collects captureState is dropped.
     */
    private val captures = MutableSharedFlow<CaptureEvent>()

    val captureState: SharedFlow<CaptureEvent> = captures.asSharedFlow()

    suspend fun emitCapture() {
        captures.emit(CaptureEvent.Requested)
    }
}
