/*
 * Drives a UOF payment registration and reports the outcome to an optional UofPaymentListener. On
 * confirmation it passes a certificate wrapper to fitWindowsTarget. It then reports the response
 * at once, or, when connectionContext is set, it first connects through draw and reports from
 * onUofConnected. Registration and connection failures go straight to the listener.
 */
package app

import android.graphics.Color
import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithUofResponse
import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.UofConnectionResponse
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.util.UUID

class PaymentRequestHandler(
    bootstrapUofRequestHandler: UofRequestClient,
    val draw: UofConnector,
    val dividerDrawable: PaymentSettings?,
    val connectionContext: Any?,
    private val uuid: UUID,
    private val amount: CurrencyAmount,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val label: String,
    private val fitWindowsTarget: UofFlowListener?,
    private val items: List<String>
) : UofFlowListener, UofRegistrationCallback {

    /**
     * It is built with this object, which implements UofRegistrationCallback.
     */
    private val handler = UofRegistrationRequester(bootstrapUofRequestHandler, this)
    /**
     * While this is null, every outcome is dropped, so set it before calling requestRegistration.
     */
    var listener: UofPaymentListener? = null
    /**
     * Holds a confirmed response until the connection completes; while it is null, onUofConnected
     * does nothing.
     */
    private var confirmedResponse: ConfirmPaymentWithUofResponse? = null
    /**
     * The response argument is ignored, and the stored confirmation is reported instead.
     */
    override fun onUofConnected(
        response: UofConnectionResponse
    ) {
        confirmedResponse?.let {
            listener?.onPaymentConfirmed(it)
        }
    }
    override fun onRegistrationRequested(registrationRequest: UofRegistrationRequest) {
        requestRegistration(registrationRequest)
    }

    override fun onRegistrationConfirmed(
        request: UofRegistrationRequest?,
        response: ConfirmPaymentWithUofResponse
    ) {
        // The holder class is resolved at runtime and built from the certificate and its fingerprint
        val uofWrapper: Any? = request?.let {
            val signatureCertificate = it.signatureCertificate
            val signatureCertificateFingerprint = it.signatureCertificateFingerprint
            try {
                (ClassRegistry.lookup(
                    (android.os.Process.myTid() shr 22).toChar(),
                    (android.os.Process.myPid() shr 22) + 20,
                    -16771789 - Color.rgb(0, 0, 0)
                ) as Class<*>)
                    .getDeclaredConstructor(String::class.java, String::class.java)
                    .newInstance(signatureCertificate, signatureCertificateFingerprint)
            } catch (e: Throwable) {
                // Rethrows the underlying cause, such as the constructor's own exception, rather
                // than the reflective wrapper around it.
                throw e.cause ?: e
            }
        }
        // This is called even when request is null, in which case it receives a null wrapper.
        fitWindowsTarget?.onSignatureCertificate(uofWrapper)
        // With a connection context, reporting waits until onUofConnected.
        if (connectionContext != null) {
            confirmedResponse = response
            draw.connect(response.uofConnectionDetails)
        } else {
            listener?.onPaymentConfirmed(response)
        }
    }

    override fun onRegistrationFailed(it: ModuleError) {
        listener?.onError(it)
    }

    override fun onError(it: ModuleError) {
    }

    override fun onSignatureCertificate(o: Any) {
    }

    /**
     * A null request is passed through to register unchanged, together with the fixed payment
     * fields.
     */
    fun requestRegistration(registrationRequest: UofRegistrationRequest?) {
        handler.register(
            uuid,
            amount,
            firstText,
            registrationRequest,
            secondText,
            thirdText,
            label,
            items
        )
    }

    override fun onConnectionFailed(it: ModuleError) {
        listener?.onError(it)
    }


}
