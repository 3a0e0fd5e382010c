/*
 * Records the user's confirmation flag in the loaded registration state and retries with
 * compareAndSet until the write succeeds; other states are left as they are.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import o.ReloadContentClickListener.PayLaterRegistrationState
import o.PayLaterRegistrationViewModel

private class PayLaterRegistrationUserDataConfirmed(
    private val viewModel: PayLaterRegistrationViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val stateFlow = viewModel.mutableState
        while (true) {
            val current = stateFlow.value
            val editing = current as? PayLaterRegistrationState.LoadedPayLaterRegistrationData
            if (editing != null) {
                // Only userDataConfirmed changes; email, step and validation state carry over
                // through copy.
                if (!stateFlow.compareAndSet(
                        current,
                        editing.copy(userDataConfirmed = value)
                    )
                ) continue
            }
            break
        }
    }
}
