/*
 * Zero-argument callback that signals completion on the Completion receiver it wraps when it is
 * invoked.
 */
package ch.melrivel.payment.ui.activities.registration

import o.Completion

internal class CallHelpDeskAction(
    private val receiver: Completion
) : () -> Unit {
    override fun invoke() {
        receiver.onComplete()
    }
}
