/*
 * Completes a String lookup started by ReflectiveLookup.fetchString by resuming its continuation
 * with the value or the ModuleError.
 */
package o

import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.coroutines.Continuation

class StringCallback internal constructor(
    private val continuation: Continuation<String>
) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        continuation.resumeWith(Result.success(data))
    }

    override fun onError(error: ModuleError) {
        continuation.resumeWith(Result.failure(error))
    }
}
