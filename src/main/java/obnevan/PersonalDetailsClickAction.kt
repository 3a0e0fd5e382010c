/*
 * Wraps a click callback in a named function object that only calls it.
 */
package obnevan

internal class PersonalDetailsClickAction(
    private val onGoToPersonalDetailsClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGoToPersonalDetailsClicked()
    }
}
