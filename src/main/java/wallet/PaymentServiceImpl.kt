/*
 * State lives in paymentInfo. initializePayment or initializeCombinedPayment replaces it, and
 * confirmPayment and cancelPayment act on it only while its status is PAIRED. Network calls run on
 * an IO coroutine scope, while every listener callback is posted through notify onto the main
 * looper. Confirming takes two stages: the signer calls back with a signed confirmation, then send
 * posts it to the backend and PaymentInfoFactory updates the same info object from the answer. The
 * shared call helper turns a response or an exception into a nullable error, and network errors
 * carry a key prefix so that send can tell them apart from backend refusals.
 */
package wallet

import android.os.Handler
import android.os.Looper
import ch.melrivel.issuing.walletapp.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.model.CombinedPaymentUofResponse
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse
import ch.melrivel.scheme.sdk.model.PaymentConfirmation
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.ConfirmPaymentConfirmationResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.CurrencyAmountInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentCancellationRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentConfirmationInfo
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import ch.melrivel.walletapp.lib.modules.payment.implementation.PaymentInfoFactory.PAYMENT_INFO_FACTORY
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentError
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentSigningError
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.NetworkErrorMapper
import o.PaymentConfirmationCallback
import o.PaymentHandler
import o.PaymentServiceListener
import o.PaymentSigner
import o.SdkRetrofitClient
import retrofit2.Response

/**
 * The library's payment module (WalletLibrary.paymentService): it keeps the payment that a resolved code
 * started (the library's PaymentInfo, made and updated by PaymentInfoFactory) and processes its order with
 * the scheme backend. A paired payment waits for the user: confirming signs it (the security library's
 * signer) and sends the confirmation (SUCCESSFUL, or FAILED when the backend refuses it); cancelling cancels
 * the order (CANCELED). A paired payment holds back a new code. The app's listener hears each step on the
 * main thread.
 */
class PaymentServiceImpl(private val scheme: SmartphoneNetworkService, private val signer: PaymentSigner) : PaymentHandler {

    /**
     * SupervisorJob means a failing cancel or confirm coroutine does not cancel the scope, so
     * later calls still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())

    /**
     * Read only when a posted event runs on the main thread; while it is null, events are dropped,
     * not queued.
     */
    var listener: PaymentServiceListener? = null

    /**
     * Volatile, so a payment set on one thread is seen by isBlocking and by the confirm and cancel
     * calls on another.
     */
    @Volatile
    var paymentInfo: PaymentInfo? = null
        private set

    override fun initializePayment(payment: PaymentInformationResponse?) {
        // A null payment and a payment without an orderUuid both throw here, before any state
        // changes.
        if (payment?.orderUuid == null) {
            throw PaymentInvalidArgumentException(AbstractModuleException.missingArgument("payment.orderUuid"))
        }
        started(PAYMENT_INFO_FACTORY.create(payment))
    }

    /** The payment part of a payment with a merchant connection; the connection goes to the user-on-file module. */
    override fun initializeCombinedPayment(payment: CombinedPaymentUofResponse?) {
        if (payment?.initiatePayment?.orderUuid == null) {
            throw PaymentInvalidArgumentException(AbstractModuleException.missingArgument("payment.initiatePayment.orderUuid"))
        }
        started(PAYMENT_INFO_FACTORY.createOrUpdate(payment, null))
    }

    private fun started(info: PaymentInfo) {
        // The new payment replaces any earlier one, whatever that payment's status.
        paymentInfo = info
        notify { it.onPaymentInitialised(info, info.isOnlinePayment) }
        // Only a PAIRED payment that needs confirmation asks for it; any other payment gets the
        // initialised notice only.
        if (info.paymentStatus == PaymentStatus.PAIRED && info.confirmationNeeded) {
            notify { it.onPaymentConfirmationRequired(info) }
        }
    }

    /**
     * Blocking ends once the status leaves PAIRED, for example CANCELED after a successful
     * cancelPayment, and it is false while there is no payment.
     */
    override fun isBlocking(): Boolean = paymentInfo?.paymentStatus == PaymentStatus.PAIRED

    override fun getBlockingOperation(): BlockingOperation = if (isBlocking) BlockingOperation.PAYMENT else BlockingOperation.NONE

    /** Confirms the waiting payment: the confirmation is signed with [signingListener] (the signing key store, a common.SigningService), then sent. */
    @Throws(PaymentModuleException::class)
    fun confirmPayment(signingListener: Any?, financialAccountId: String?) {
        // Throws before signing when no PAIRED payment exists. The info captured here is the one
        // the callback later sends, even if paymentInfo is replaced in the meantime.
        val info = waitingPayment()
        val callback = object : PaymentConfirmationCallback {
            override fun onConfirmed(confirmation: PaymentConfirmation?) {
                // A signer that answers with null is reported as a signing error through the same
                // path as the signer's own errors.
                if (confirmation == null) {
                    onConfirmationError(PaymentModuleException("PaymentModule.error.signingError", "No signed confirmation."))
                } else {
                    send(info, confirmation)
                }
            }

            override fun onConfirmationError(error: AbstractModuleException) {
                notify { it.onPaymentError(info, PaymentSigningError(error)) }
            }
        }
        // A RuntimeException thrown by the signer during this call is reported to the listener
        // like a callback error, instead of reaching the caller.
        try {
            signer.signWithOrderUuid(signingListener, info.amount, financialAccountId, info.orderUuid, callback)
        } catch (e: RuntimeException) {
            notify { it.onPaymentError(info, PaymentSigningError(e)) }
        }
    }

    /** Cancels the waiting payment's order with the backend. */
    @Throws(PaymentModuleException::class)
    fun cancelPayment() {
        val info = waitingPayment()
        scope.launch {
            val error = call { scheme.cancelOrder(PaymentCancellationRequestInfo(orderUuid = info.orderUuid, pairingUuid = info.pairingUuid)) }
            if (error == null) {
                // The status changes only after the backend accepts the cancel; on failure it
                // stays as it was, so a PAIRED payment still blocks.
                info.paymentStatus = PaymentStatus.CANCELED
                notify { it.onPaymentCancelled(info) }
            } else {
                notify { it.onPaymentCancellationFailure(info, error) }
            }
        }
    }

    private fun send(info: PaymentInfo, confirmation: PaymentConfirmation) {
        scope.launch {
            // Set inside the call lambda, because call itself returns only the error.
            var confirmed: ConfirmPaymentConfirmationResponseInfo? = null
            val error = call {
                scheme.confirmPayment(PaymentConfirmationInfo(confirmation.orderUuid, CurrencyAmountInfo(confirmation.amount.amount,
                    confirmation.amount.currency), confirmation.reservationDate, confirmation.signature, confirmation.certificateFingerprint,
                    confirmation.financialAccountId)).also { confirmed = it.body()?.paymentConfirmation }
            }
            if (error != null) {
                // A backend refusal with messageKey X gives key X and sets FAILED. A timeout gives
                // the "network:" prefix plus the mapper's key and leaves the status PAIRED, so
                // waitingPayment still accepts another confirm.
                if (!error.key.startsWith(NETWORK_ERROR)) info.paymentStatus = PaymentStatus.FAILED
                notify { it.onPaymentError(info, error) }
                return@launch
            }
            try {
                // A successful response without a confirmation body reaches the factory as null;
                // if the factory throws a PaymentModuleException, it is reported as a
                // PaymentError.
                PAYMENT_INFO_FACTORY.update(info, toLibraryModel(confirmed))
                notify { it.onPaymentSuccess(info) }
            } catch (e: PaymentModuleException) {
                notify { it.onPaymentError(info, PaymentError(e.errorKey, e.message, e)) }
            }
        }
    }

    @Throws(PaymentModuleException::class)
    private fun waitingPayment(): PaymentInfo {
        val info = paymentInfo
        if (info == null || info.paymentStatus != PaymentStatus.PAIRED) {
            throw PaymentModuleException("PaymentModule.error.noWaitingPayment", "No payment waits for confirmation.")
        }
        return info
    }

    /** Runs a backend call: null when it succeeded, else the backend's error (or the network's). */
    private suspend fun call(request: suspend () -> Response<*>): ModuleError? = try {
        val response = request()
        if (response.isSuccessful) {
            null
        } else {
            // A missing or unreadable error body falls back to the HTTP status as the key, for
            // example "HTTP 500" with no message.
            val error = response.errorBody()?.string()?.let {
                runCatching { SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it) }.getOrNull()
            }
            PaymentError(error?.messageKey ?: "HTTP ${response.code()}", error?.message)
        }
    } catch (e: Exception) {
        // Any exception from the request lands here, and the prefix marks it as a network error
        // for send.
        val error = NetworkErrorMapper.map(e)
        PaymentError(NETWORK_ERROR + error.messageKey, error.message, e)
    }

    /** The backend's confirmation in the library's model, which carries the same JSON names. */
    private fun toLibraryModel(confirmed: ConfirmPaymentConfirmationResponseInfo?): ConfirmPaymentConfirmationResponse? = confirmed?.let {
        // Moshi writes the backend type to JSON and Gson reads that JSON into the library type, so
        // the two types meet only through their JSON field names.
        Gson().fromJson(SdkRetrofitClient.moshiBuilder().build().adapter(ConfirmPaymentConfirmationResponseInfo::class.java).toJson(it),
            ConfirmPaymentConfirmationResponse::class.java)
    }

    private fun notify(event: (PaymentServiceListener) -> Unit) {
        // Each event is posted to the main looper, and the listener is looked up when the post
        // runs, not when notify is called.
        main.post { listener?.let(event) }
    }

    private companion object {
        /**
         * Prefix that call puts on the keys of network failures; send checks it to keep them apart
         * from backend refusals.
         */
        const val NETWORK_ERROR = "network:"
    }
}
