/*
 * Back-step handler inside the registration flow; it acts only while the registration data is
 * loaded and does nothing for any other state.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import o.ReloadContentClickListener.PayLaterRegistrationState

private class PayLaterRegistrationStepNext(private val activity: PaymentActivity) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.payLaterRegistrationViewModel
        // The pop-back action is built in advance even when the step is 2, in which case it is
        // never called.
        val onExit = PayLaterRegistrationPopBackStack(activity)
        val stateFlow = viewModel.mutableState
        while (true) {
            val current = stateFlow.value
            val editing = current as? PayLaterRegistrationState.LoadedPayLaterRegistrationData
            if (editing != null) {
                var updated = editing
                // The second step goes back to the first one, any other step leaves the registration
                if (updated.step == 2) {
                    updated = editing.copy(step = 1)
                } else {
                    // On this path updated is still the unchanged state, so the compareAndSet
                    // below only writes the same value back.
                    onExit()
                }
                if (!stateFlow.compareAndSet(current, updated)) {
                    continue
                }
            }
            break
        }
        return
    }
}
