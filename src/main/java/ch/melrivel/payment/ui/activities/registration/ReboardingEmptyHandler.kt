/*
 * Shared no-op callback that ReboardingPinStateAction hands to onPinStateChanged.
 */
package ch.melrivel.payment.ui.activities.registration

internal object ReboardingEmptyHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Intentionally does nothing.
    }
}
