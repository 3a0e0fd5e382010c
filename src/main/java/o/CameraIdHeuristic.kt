/*
 * Abstract source of a camera id; each subclass decides how it is chosen.
 */
package o

abstract class CameraIdHeuristic {
    abstract fun getCameraId(): Long
}
