/*
 * Moves the loaded registration state to step 2; when the state is not loaded registration data,
 * nothing changes.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import o.ReloadContentClickListener.PayLaterRegistrationState
import o.PayLaterRegistrationViewModel

private class PayLaterRegistrationConfirm(
    private val viewModel: PayLaterRegistrationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val stateFlow = viewModel.mutableState
        while (true) {
            val current = stateFlow.value
            val editing = current as? PayLaterRegistrationState.LoadedPayLaterRegistrationData
            if (editing != null) {
                // compareAndSet fails if another writer changed the value after it was read; the
                // loop then rereads, so the copy is always built from the latest value.
                if (!stateFlow.compareAndSet(
                        current,
                        editing.copy(step = 2)
                    )
                ) continue
            }
            break
        }
        return
    }
}
