/*
 * Zero-argument callback that forwards the click to onEnterSecurityPinClicked on the given view
 * model.
 */
package ch.melrivel.payment.ui.activities.registration

import o.ReboardingEnterPinViewModel

internal class EnterSecurityPinAction(
    private val receiver: ReboardingEnterPinViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onEnterSecurityPinClicked()
    }
}
