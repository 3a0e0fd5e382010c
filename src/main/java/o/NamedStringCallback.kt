/*
 * Resumes a String continuation with whatever a ResultCallback receives;
 * ReflectiveLookup.fetchNamedString creates one for each call.
 */
package o

import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import kotlin.coroutines.Continuation

class CharSequenceArrayCallback internal constructor(
    private val continuation: Continuation<String>
) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        continuation.resumeWith(Result.success(data))
    }

    /**
     * The continuation can be resumed only once, so only one of these may run.
     */
    override fun onError(error: ModuleError) {
        continuation.resumeWith(Result.failure(error))
    }
}
