/*
 * Wraps a Boolean callback as a Function1 that forwards each value.
 */
package o

internal class DefaultToggleListener(
    private val onDefaultToggleChanged: (Boolean) -> Unit,
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(value: Boolean) {
        onDefaultToggleChanged(value)
    }
}
