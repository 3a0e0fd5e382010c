/*
 * Wraps a String callback as a Function1 forwarding each value.
 */
package o

internal class EmailChangeListener(
    private val onEmailChanged: (String) -> Unit,
) : Function1<String, kotlin.Unit> {
    override fun invoke(value: String) {
        onEmailChanged(value)
    }
}
