package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * kotlinx.coroutines' distinctUntilChanged under the name the transaction history's view model
 * calls it: a flow that passes a value on only when it differs from the one before.
 */
object `Camera2CaptureCallbacks$ComboSessionCaptureCallback` {
    @JvmStatic
    fun <T> extraCallback(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
