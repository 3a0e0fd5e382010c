/*
 * Completes the pay-later purchase from the summary screen. The class is a function reference to
 * the summary view model's onCompletePurchase, and invoke acts on that receiver. It first sets
 * loading, then either launches submitPersonalData with the stored email in the view model's
 * coroutine scope or, when there is no email, puts the state into an error.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import app.PayLaterSummaryState
import app.PayLaterSummaryViewModel
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

private class PayLaterSummaryComplete(
    receiver: PayLaterSummaryViewModel,
) : FunctionReferenceImpl(
    0,
    receiver,
    PayLaterSummaryViewModel::class.java,
    "onCompletePurchase",
    "onCompletePurchase()V",
    0
), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as PayLaterSummaryViewModel
        viewModel.setLoading(true, false)
        val email = viewModel.state.value.email
        if (email != null) {
            val info = SubmitBnplPersonalDataRequestInfo(
                email = email
            )
            // The submission runs asynchronously, so invoke returns before it finishes.
            viewModel.coroutineScope.launch {
                viewModel.submitPersonalData(info)
            }
        } else {
            // The error keeps current.email as read on each pass, and the loop rebuilds it from
            // the latest value until compareAndSet succeeds.
            val stateFlow = viewModel.state
            while (true) {
                val current = stateFlow.value
                val updated = PayLaterSummaryState.Error(
                    current.email,
                    BackendModuleBusinessError("", "Email is not provided.")
                )
                if (stateFlow.compareAndSet(current, updated)) break
            }
        }
    }
}
