/*
 * Adapts the message-handler interface onto a channel sender, turning each call into a customer
 * load, a customer update request, a name request or a close-account fetch. Results reach either a
 * callback supplied by the caller or, for the no-argument variants, the result proxy. There they
 * are wrapped as CallResult success, failure or cancel, inside CustomerResult or NameResult
 * events. The boolean handed to the sender separates plain variants (false) from flagged ones
 * (true). The handler holds no state beyond the injected proxy and sender.
 */
package customer

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.retrofit.model.CloseAccountErrorResultInfo
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.datatransfer.identification.requests.AuthenticationRelatedPrivateCustomerRequest
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import javax.inject.Inject

@ApplicationScoped
class CustomerRequestHandler @Inject constructor(
    private val proxy: ResultProxy,
    private val sender: ChannelSender
) : MessageHandler {

    /**
     * Plain load: the caller's callback receives success, failure and cancel directly, with the
     * flag false.
     */
    override fun sendResponse(
        responseCallback: ResponseCallback<PrivateCustomerResponse>
    ) = sender.loadCustomer(responseCallback, false)
    
    /**
     * Passes both strings and the callback to the sender unchanged.
     */
    override fun sendError(
        data: String,
        data1: String,
        resultCallback: ResultCallback<EmptyResponse>
    ) = sender.sendError(data, data1, resultCallback)
    
    /**
     * The caller gets no callback here; the outcome reaches listeners only as a CustomerResult
     * event on the proxy.
     */
    override fun sendRequestWithResult() = sender.loadCustomer(customerResultCallback(), false)
    
    /**
     * Flagged load that narrows the three-way response callback to a two-way ResultCallback and
     * drops the response metadata.
     */
    override fun sendFlaggedResponse(
        resultCallback: ResultCallback<PrivateCustomerResponse>
    ) = sender.loadCustomer(object : ResponseCallback<PrivateCustomerResponse> {
        
        override fun onSuccess(
            t: PrivateCustomerResponse,
            meta: ResponseMetaDTO?
        ) = resultCallback.onSuccess(t)
        
        override fun onFailure(
            e: Throwable,
            meta: ResponseMetaDTO?
        ) = resultCallback.onFailure(e)
        
        // ResultCallback has no cancel path, so a cancellation arrives as a failure carrying a
        // message-less Throwable.
        override fun onCancel(
            meta: ResponseMetaDTO?
        ) = resultCallback.onFailure(Throwable())
    }, true)
    
    /**
     * Same proxy-based publishing as sendRequestWithResult, but with the flag true.
     */
    override fun sendFlaggedRequestWithResult() = sender.loadCustomer(customerResultCallback(), true)
    
    // Forwards the loaded customer outcome to the result proxy.
    private fun customerResultCallback() = object : ResponseCallback<PrivateCustomerResponse> {

        override fun onSuccess(
            t: PrivateCustomerResponse,
            meta: ResponseMetaDTO?
        ) {
            proxy.send(ResultEvent.CustomerResult.from(CallResult.Success(t)))
        }
        
        override fun onFailure(
            e: Throwable,
            meta: ResponseMetaDTO?
        ) {
            proxy.send(ResultEvent.CustomerResult.from(CallResult.Failure(e)))
        }
        
        override fun onCancel(
            meta: ResponseMetaDTO?
        ) {
            proxy.send(ResultEvent.CustomerResult.from(CallResult.Cancelled()))
        }
    }

    // The flag passed on is always true, whatever additional is.
    override fun sendFlaggedCustomerRequest(
        t: PrivateCustomerResponse,
        responseCallback: ResponseCallback<PrivateCustomerResponse>,
        additional: Boolean
    ) = sender.sendCustomerRequest(
        map (
            AuthenticationRelatedPrivateCustomerRequest(),
            t
        ) as AuthenticationRelatedPrivateCustomerRequest,
        responseCallback,
        true
    )

    /**
     * Maps the customer response onto a fresh AuthenticationRelatedPrivateCustomerRequest, as the
     * flagged variant does. The cast throws ClassCastException if map returns any other type.
     */
    override fun sendCustomerRequest(
        t: PrivateCustomerResponse,
        responseCallback: ResponseCallback<PrivateCustomerResponse>
    ) = sender.sendCustomerRequest(
        map (
            AuthenticationRelatedPrivateCustomerRequest(),
            t
        ) as AuthenticationRelatedPrivateCustomerRequest,
        responseCallback,
        false
    )

    /**
     * Delegates straight to the sender; any suspension happens inside observeChoiceResult.
     */
    override suspend fun fetch(): Response<CloseAccountResult, CloseAccountErrorResultInfo> =
        sender.observeChoiceResult()

    override fun requestAccount() {
        // Mirrors customerResultCallback for a Name: each outcome is wrapped and published as a
        // NameResult event.
        val callback = object: ResponseCallback<Name> {
            override fun onSuccess(
                t: Name,
                meta: ResponseMetaDTO?
            ) = proxy.send(ResultEvent.NameResult.from(CallResult.Success(t)))

            override fun onFailure(
                e: Throwable,
                meta: ResponseMetaDTO?
            )  = proxy.send(ResultEvent.NameResult.from(CallResult.Failure(e)))

            override fun onCancel(
                meta: ResponseMetaDTO?
            ) = proxy.send(ResultEvent.NameResult.from(CallResult.Cancelled()))
        }
        // The request is always sent with the flag false, so this path has no flagged form.
        sender.requestName(callback, false)
    }
    
    /**
     * starter must be non-null; a null value throws NullPointerException before the sender is
     * reached.
     */
    override fun requestName(
        requestCallback: ResponseCallback<Name>,
        starter: Boolean?
    ) = sender.requestName(requestCallback, starter!!)
}
