package wallet

import android.os.Handler
import android.os.Looper
import ch.melrivel.issuing.walletapp.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.model.CombinedPaymentUofResponse
import ch.melrivel.scheme.sdk.model.PaymentConfirmation
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse
import ch.melrivel.scheme.sdk.model.PaymentInformationResponseState
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.CurrencyAmountInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentCancellationRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.PaymentConfirmationInfo
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentError
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentSigningError
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.NetworkErrorMapper
import o.PaymentConfirmationCallback
import o.PaymentHandler
import o.PaymentSigner
import o.SdkRetrofitClient
import retrofit2.Response

/**
 * The library's payment module (WalletLibrary.paymentService): it keeps the payment that a resolved code
 * started and processes its order with the scheme backend. A payment waits for the user's confirmation
 * (WAITING_CONFIRMATION); confirming signs it (the security library's signer) and sends the confirmation
 * (SUCCESSFUL, or FAILED when the backend refuses it); cancelling cancels the order (CANCELED). A running
 * payment holds back a new code. Listeners hear each change on the main thread.
 */
class PaymentServiceImpl(private val scheme: SmartphoneNetworkService, private val signer: PaymentSigner) : PaymentHandler {

    fun interface Listener {
        fun onPaymentChanged(status: PaymentStatus, payment: PaymentInformationResponse, error: ModuleError?)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    var payment: PaymentInformationResponse? = null
        private set

    @Volatile
    var status: PaymentStatus? = null
        private set

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun initializePayment(payment: PaymentInformationResponse?) {
        if (payment?.orderUuid == null) {
            throw PaymentInvalidArgumentException(AbstractModuleException.missingArgument("payment.orderUuid"))
        }
        this.payment = payment
        change(statusOf(payment.status), payment, null)
    }

    /** The payment part of a payment with a merchant connection; the connection goes to the user-on-file module. */
    override fun initializeCombinedPayment(payment: CombinedPaymentUofResponse?) {
        initializePayment(payment?.initiatePayment)
    }

    override fun isBlocking(): Boolean = status in RUNNING

    override fun getBlockingOperation(): BlockingOperation = if (isBlocking) BlockingOperation.PAYMENT else BlockingOperation.NONE

    /** Confirms the waiting payment: the confirmation is signed with [signingListener] (the user's PIN session), then sent. */
    @Throws(PaymentModuleException::class)
    fun confirmPayment(signingListener: Any?, financialAccountId: String?) {
        val current = waitingPayment()
        val callback = object : PaymentConfirmationCallback {
            override fun onConfirmed(confirmation: PaymentConfirmation?) {
                if (confirmation == null) {
                    onConfirmationError(PaymentModuleException("PaymentModule.error.signingError", "No signed confirmation."))
                } else {
                    send(current, confirmation)
                }
            }

            override fun onConfirmationError(error: AbstractModuleException) {
                change(status!!, current, PaymentSigningError(error))
            }
        }
        try {
            signer.signWithOrderUuid(signingListener, current.amount, financialAccountId, current.orderUuid, callback)
        } catch (e: RuntimeException) {
            change(status!!, current, PaymentSigningError(e))
        }
    }

    /** Cancels the waiting payment's order with the backend. */
    @Throws(PaymentModuleException::class)
    fun cancelPayment() {
        val current = waitingPayment()
        scope.launch {
            val outcome = call { scheme.cancelOrder(PaymentCancellationRequestInfo(orderUuid = current.orderUuid, pairingUuid = current.pairingUuid)) }
            if (outcome == null) change(PaymentStatus.CANCELED, current, null) else change(status!!, current, outcome)
        }
    }

    private fun send(current: PaymentInformationResponse, confirmation: PaymentConfirmation) {
        scope.launch {
            var details: PaymentInformationResponseState? = null
            val outcome = call {
                scheme.confirmPayment(PaymentConfirmationInfo(confirmation.orderUuid, CurrencyAmountInfo(confirmation.amount.amount,
                    confirmation.amount.currency), confirmation.reservationDate, confirmation.signature, confirmation.certificateFingerprint,
                    confirmation.financialAccountId)).also { response ->
                    details = response.body()?.paymentDetails?.status?.let { PaymentInformationResponseState.valueOf(it.name) }
                }
            }
            when {
                outcome == null -> change(statusOf(details ?: PaymentInformationResponseState.SUCCESSFUL), current, null)
                outcome.key.startsWith(NETWORK_ERROR) -> change(status!!, current, outcome)
                else -> change(PaymentStatus.FAILED, current, outcome)
            }
        }
    }

    @Throws(PaymentModuleException::class)
    private fun waitingPayment(): PaymentInformationResponse {
        val current = payment
        if (current == null || status != PaymentStatus.WAITING_CONFIRMATION) {
            throw PaymentModuleException("PaymentModule.error.noWaitingPayment", "No payment waits for confirmation.")
        }
        return current
    }

    /** Runs a backend call: null when it succeeded, else the backend's error (or the network's). */
    private suspend fun call(request: suspend () -> Response<*>): ModuleError? = try {
        val response = request()
        if (response.isSuccessful) {
            null
        } else {
            val error = response.errorBody()?.string()?.let {
                runCatching { SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it) }.getOrNull()
            }
            PaymentError(error?.messageKey ?: "HTTP ${response.code()}", error?.message)
        }
    } catch (e: Exception) {
        val error = NetworkErrorMapper.map(e)
        PaymentError(NETWORK_ERROR + error.messageKey, error.message, e)
    }

    private fun change(status: PaymentStatus, payment: PaymentInformationResponse, error: ModuleError?) {
        this.status = status
        main.post { listeners.forEach { it.onPaymentChanged(status, payment, error) } }
    }

    companion object {
        private const val NETWORK_ERROR = "network:"

        private val RUNNING = setOf(PaymentStatus.INITIALIZED, PaymentStatus.PAIRED, PaymentStatus.WAITING_CONFIRMATION,
            PaymentStatus.WAITING_ADDITIONAL_AUTHORIZATION)

        /** The library's status for the backend's state of the payment. */
        fun statusOf(state: PaymentInformationResponseState?): PaymentStatus = when (state) {
            PaymentInformationResponseState.CUSTOMER_PAIRED -> PaymentStatus.PAIRED
            PaymentInformationResponseState.WAITING_CONFIRMATION,
            PaymentInformationResponseState.WAITING_CONFIRMATION_WITH_COUPON -> PaymentStatus.WAITING_CONFIRMATION
            PaymentInformationResponseState.WAITING_ADDITIONAL_AUTHORIZATION -> PaymentStatus.WAITING_ADDITIONAL_AUTHORIZATION
            PaymentInformationResponseState.SUCCESSFUL -> PaymentStatus.SUCCESSFUL
            PaymentInformationResponseState.CANCELED -> PaymentStatus.CANCELED
            PaymentInformationResponseState.ERROR -> PaymentStatus.FAILED
            null -> PaymentStatus.INITIALIZED
        }
    }
}
