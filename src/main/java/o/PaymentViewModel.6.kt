/*
 * Keeps two flags, busy and confirmed, both starting false. The mutable flows are public, and each
 * has a read-only StateFlow view over the same value for observers.
 */
package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel to control the busy and confirmed State
 */
class PaymentViewModel @Inject constructor(): ViewModel() {

    val busy: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val busyState: StateFlow<Boolean> = busy.asStateFlow()

    val confirmed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val confirmedState: StateFlow<Boolean> = confirmed.asStateFlow()
}
