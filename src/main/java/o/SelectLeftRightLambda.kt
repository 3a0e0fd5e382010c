/*
 * Marks the left option selected by reporting true to the left callback, then false to the right.
 */
package o

internal class SelectLeftRightLambda constructor(
    private val onLeftSelected: (Boolean) -> Unit,
    private val onRightSelected: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onLeftSelected(true)
        onRightSelected(false)
    }
}
