package customer

import ch.melrivel.issuing.walletapp.model.PrivateCustomerRequest
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.retrofit.model.CloseAccountErrorResultInfo
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.datatransfer.identification.requests.AuthenticationRelatedPrivateCustomerRequest
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

/** A backend answer with its meta data: the value, a failure or a cancelled call. */
interface ResponseCallback<T> {
    fun onSuccess(t: T, meta: ResponseMetaDTO?)

    fun onFailure(e: Throwable, meta: ResponseMetaDTO?)

    fun onCancel(meta: ResponseMetaDTO?)
}

/** A call's value or its failure. */
interface ResultCallback<T> {
    fun onSuccess(t: T)

    fun onFailure(e: Throwable)
}

/** The outcome of a call as its result event carries it. */
sealed class CallResult<out T> {
    class Success<T>(val value: T) : CallResult<T>()

    class Failure(val error: Throwable) : CallResult<Nothing>()

    class Cancelled : CallResult<Nothing>()
}

/** The results the customer requests hand on: the customer's data and the customer's name. */
sealed class ResultEvent {
    class CustomerResult(val result: CallResult<PrivateCustomerResponse>) : ResultEvent() {
        companion object {
            fun from(result: CallResult<PrivateCustomerResponse>) = CustomerResult(result)
        }
    }

    class NameResult(val result: CallResult<Name>) : ResultEvent() {
        companion object {
            fun from(result: CallResult<Name>) = NameResult(result)
        }
    }
}

/** Hands a result event on to whoever waits for it. */
interface ResultProxy {
    fun send(event: ResultEvent)
}

/** A backend answer: its value or its error body. */
interface Response<out T, out E>

/** The outcome of closing the account. */
interface CloseAccountResult

/** The customer requests' channel to the backend; a flagged request is an authentication-related one. */
interface ChannelSender {
    fun loadCustomer(callback: ResponseCallback<PrivateCustomerResponse>, flagged: Boolean)

    fun sendError(data: String, data1: String, callback: ResultCallback<EmptyResponse>)

    fun sendCustomerRequest(
        request: AuthenticationRelatedPrivateCustomerRequest,
        callback: ResponseCallback<PrivateCustomerResponse>,
        flagged: Boolean,
    )

    suspend fun observeChoiceResult(): Response<CloseAccountResult, CloseAccountErrorResultInfo>

    fun requestName(callback: ResponseCallback<Name>, flagged: Boolean)
}

/** The customer's data requests: loading and changing the customer, reporting an error, the close account choice, the name. */
interface MessageHandler {
    fun sendResponse(responseCallback: ResponseCallback<PrivateCustomerResponse>)

    fun sendError(data: String, data1: String, resultCallback: ResultCallback<EmptyResponse>)

    fun sendRequestWithResult()

    fun sendFlaggedResponse(resultCallback: ResultCallback<PrivateCustomerResponse>)

    fun sendFlaggedRequestWithResult()

    fun sendFlaggedCustomerRequest(t: PrivateCustomerResponse, responseCallback: ResponseCallback<PrivateCustomerResponse>, additional: Boolean)

    fun sendCustomerRequest(t: PrivateCustomerResponse, responseCallback: ResponseCallback<PrivateCustomerResponse>)

    suspend fun fetch(): Response<CloseAccountResult, CloseAccountErrorResultInfo>

    fun requestAccount()

    fun requestName(requestCallback: ResponseCallback<Name>, starter: Boolean?)
}

/** Fills [request] with the customer's data of [customer] (the fields the two share) and returns it. */
fun map(request: PrivateCustomerRequest, customer: PrivateCustomerResponse): PrivateCustomerRequest = request.apply {
    birthday = customer.birthday
    city = customer.city
    countryCode = customer.countryCode
    email = customer.email
    firstName = customer.firstName
    houseNr = customer.houseNr
    language = customer.language
    lastName = customer.lastName
    nationality = customer.nationality
    poCode = customer.poCode
    street = customer.street
    agbVersion = customer.agbVersion
}
