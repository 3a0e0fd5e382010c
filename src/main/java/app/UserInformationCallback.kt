/*
 * Adapts a ResponseCallback for PrivateCustomerResponse so it can receive UserInformation.
 * Successful data is converted with toCustomerResponse before being forwarded, while errors and
 * cancellations pass straight through with their meta unchanged.
 */
package app

import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

class UserInformationCallback(
    private val wrapped: ResponseCallback<PrivateCustomerResponse>
): ResponseCallback<UserInformation> {

    override fun onSuccess(data: UserInformation, meta: ResponseMetaDTO) {
        // If this conversion throws, the wrapped callback receives neither success nor error.
        val privateCustomerResponse = data.toCustomerResponse()
        wrapped.onSuccess(privateCustomerResponse, meta)
    }

    override fun onError(e: Throwable, meta: ResponseMetaDTO) {
        // The original exception is forwarded to the wrapped callback
        // with the same meta.
        wrapped.onError(e, meta)
    }

    override fun onCancelled(meta: ResponseMetaDTO) {
        wrapped.onCancelled(meta)
    }
}
