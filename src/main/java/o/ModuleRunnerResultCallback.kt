/*
 * Relays a module's outcome to the runner in the same way: success posts the success runnable on
 * the runner's handler. An error is offered to the runner's error handler by reflection, and the
 * error runnable is posted only when that handler returns false.
 */
package o

import android.text.TextUtils
import android.util.TypedValue
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.util.UUID

class ModuleRunnerResultCallback internal constructor(
    private val requestId: UUID,
    private val successCallback: Runnable?,
    private val runner: ModuleRunner,
    private val errorCallback: Runnable?,
) : ModuleCallback {

    override fun onError(error: ModuleError) {
        val errorHandler = runner.errorHandler
        // The error handler's class is resolved at runtime; it reports whether it handled the error.
        val handled = try {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            (ClassResolver.resolve(
                ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 11961).toChar(),
                61 - TextUtils.getCapsMode("", 0, 0),
                TextUtils.getTrimmedLength("") + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, error) as Boolean
        } catch (e: Throwable) {
            // Unwraps the reflective call's wrapper so callers see the handler's original
            // exception.
            throw e.cause ?: e
        }
        if (!handled) {
            // Null callbacks are skipped, so an unhandled error with no error runnable does
            // nothing further.
            errorCallback?.let { runner.handler.post(it) }
        }
    }

    override fun onSuccess(result: Any?) {
        successCallback?.let { runner.handler.post(it) }
    }
}
