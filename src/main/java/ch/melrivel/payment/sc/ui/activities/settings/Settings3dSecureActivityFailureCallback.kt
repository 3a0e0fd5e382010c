/*
 * A backend callback that ends verification in Settings3dSecureActivity as FAILED. Whatever
 * result, response meta or throwable it receives, it never changes that status.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

import common.BackendCallback

// Reports a failed verification for every outcome of the request.
class Settings3dSecureActivityFailureCallback internal constructor(private val activity: Settings3dSecureActivity) : BackendCallback {
    override fun onError(e: Throwable, dto: ResponseMetaDTO?) {
        Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.FAILED)
    }

    override fun onFailure(dto: ResponseMetaDTO?) {
        Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.FAILED)
    }

    /**
     * This is also FAILED: neither result nor dto is read.
     */
    override fun onSuccess(result: Any?, dto: ResponseMetaDTO?) {
        Settings3dSecureActivity.onVerificationResult(this.activity, CardVerificationStatus.FAILED)
    }
}
