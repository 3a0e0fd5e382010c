/*
 * Relays a module's outcome to the runner. On success it posts the success runnable to the
 * runner's handler. An error first goes to the runner's error handler by reflection, and the error
 * runnable is posted only when that handler reports it did not handle the error.
 */
package o

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.ViewConfiguration
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.util.UUID

class ModuleRunnerCallback internal constructor(
    private val requestId: UUID,
    private val successCallback: Runnable?,
    private val runner: ModuleRunner,
    private val errorCallback: Runnable?,
) : ModuleCallback {

    override fun onError(error: ModuleError) {
        val errorHandler = runner.errorHandler
        // The error handler's class is resolved at runtime; it reports whether it handled the error.
        val handled = try {
            (ClassResolver.resolve(
                (TextUtils.getOffsetAfter("", 0) + 11961).toChar(),
                60 - ImageFormat.getBitsPerPixel(0),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, error) as Boolean
        } catch (e: Throwable) {
            // Rethrows the handler's own exception rather than the reflection wrapper around it.
            throw e.cause ?: e
        }
        if (!handled) {
            errorCallback?.let { runner.handler.post(it) }
        }
    }

    override fun onSuccess(result: Any?) {
        successCallback?.let { runner.handler.post(it) }
    }
}
