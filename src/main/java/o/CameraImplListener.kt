package o

/**
 * Listener of the camera implementation; it declares no members of its own.
 */
interface CameraImplListener
