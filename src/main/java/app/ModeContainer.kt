package app

/**
 * Holds the capture mode.
 */
interface ModeContainer {
    val captureMode: Int
}
