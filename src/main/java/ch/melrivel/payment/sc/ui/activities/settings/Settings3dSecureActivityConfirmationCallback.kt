/*
 * Turns the outcome of the card confirmation request into a CardVerificationStatus and passes it
 * to Settings3dSecureActivity.onVerificationResult. A success becomes SUCCESS and a failure
 * becomes FAILED. An error also becomes FAILED unless it is recognised as a rejected card.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

import common.BackendCallback

class Settings3dSecureActivityConfirmationCallback internal constructor(private val activity: Settings3dSecureActivity) : BackendCallback {
    override fun onSuccess(result: Any?, dto: ResponseMetaDTO?) {
        Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.SUCCESS)
    }

    override fun onFailure(dto: ResponseMetaDTO?) {
        Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.FAILED)
    }

    override fun onError(e: Throwable, dto: ResponseMetaDTO?) {
        // A 400 with this key only counts as a card rejection when it comes as a
        // BackendModuleError with response meta present. A 500 with the same key, a null dto or
        // any other exception type falls through to FAILED.
        if (e is BackendModuleError) {
            val key = e.key
            // A 400 response with this error key means the card itself was rejected
            if (dto != null && dto.httpResponseCode == 400 && key == "whitelabel_financialaccounts_CreditCardConfirmationInvalid") {
                Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.INVALID_CREDITCARD)
                return
            }
        }
        Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.FAILED)
    }
}
