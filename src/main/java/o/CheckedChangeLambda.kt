/*
 * Forwards each checked-state change unchanged to the terms-and-conditions callback it wraps.
 */
package o

internal class CheckedChangeLambda constructor(
    private val onTermsAndConditionsCheckChanged: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onTermsAndConditionsCheckChanged(checked)
    }
}
