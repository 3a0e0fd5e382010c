/*
 * Declares a callback interface returning related callbacks, names and settings, plus a nested
 * class that holds one callback.
 */
package o

interface CaptureCallback {
    fun wrapper(): CaptureCallbackWrapper
    fun nested(): CaptureCallback
    fun names(): List<String>
    fun settings(): CaptureCallbackSettings
    fun listener(): `Camera2CameraControlImpl$CameraCaptureCallbackSet$$ExternalSyntheticLambda0`
    class CaptureCallbackWrapper(@JvmField val callback: CaptureCallback)
}
