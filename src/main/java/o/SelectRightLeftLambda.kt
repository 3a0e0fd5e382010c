/*
 * Marks the right option selected: the left callback first gets false, then the right gets true.
 */
package o

internal class SelectRightLeftLambda constructor(
    private val onLeftSelected: (Boolean) -> Unit,
    private val onRightSelected: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onLeftSelected(false)
        onRightSelected(true)
    }
}
