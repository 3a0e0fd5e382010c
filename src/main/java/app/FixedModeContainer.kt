/*
 * Mode container that always reports the capture mode given at construction.
 */
package app

internal class FixedModeContainer(private val taskMode: Int) : ModeContainer {
    override val captureMode: Int
        get() = taskMode
}
