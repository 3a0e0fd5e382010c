package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * ViewModel to control the busy and confirmed State
 */
class PaymentViewModel @Inject constructor(): ViewModel() {

    /**
     * The mutable sources stay writable here; the read-only wrappers over the same sources are
     * what observers should get.
     */
    val busy: MutableStateSource<Boolean> = StateSources.mutableOf(false)
    val busyState: StateSource<Boolean> = ReadOnlyStateSource(busy)

    val confirmed: MutableStateSource<Boolean> = StateSources.mutableOf(false)
    val confirmedState: StateSource<Boolean> = ReadOnlyStateSource(confirmed)
}
