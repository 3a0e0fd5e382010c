/*
 * Contract for turning a value into a DrawableResult, with readiness and release.
 */
package o

interface CaptureRequestHandler {
    suspend fun process(value: Any): DrawableResult
    fun isReady(value: Any): Boolean

    fun release(value: Any)
}
