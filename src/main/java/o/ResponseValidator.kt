package o

import android.os.Handler

/**
 * Base of a check of one backend response (MonitorPairingValidator): whether a response of
 * [responseType] is valid.
 */
abstract class ResponseValidator(
    protected val backendClient: BackendClient,
    protected val handler: Handler,
    protected val drawable: TintedDrawable
) {
    abstract fun isValid(response: Any?): Boolean

    abstract val responseType: Class<*>
}
