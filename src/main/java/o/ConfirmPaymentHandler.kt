/*
 * Sends a payment confirmation to the backend as a POST request and reports the outcome through
 * ConfirmPaymentCallback. confirmPayment picks one of two request shapes depending on whether
 * extra authentication entries are present. Each sendConfirmation overload decodes its own
 * endpoint string with decodeString before it creates and executes the call. The inherited
 * isProcessing flag is shared state: confirmPayment sets it, and the response handler or the
 * BackendModuleException catch clears it. A second confirmPayment while it is set is ignored.
 */
package o

import android.util.TypedValue
import android.view.Gravity

import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithUofResponse
import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.PaymentConfirmation
import ch.melrivel.scheme.sdk.model.PaymentConfirmationWithAdditionalAuthentication
import ch.melrivel.scheme.sdk.model.PaymentWithUofConfirmation
import ch.melrivel.scheme.sdk.model.PaymentWithUofConfirmationAndAdditionalAuthentication
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException

import java.util.UUID

/**
 * backendClient builds and runs the calls; callback receives either onConfirmed with the UOF
 * registration request that was sent, or onError.
 */
class ConfirmPaymentHandler(private val backendClient: BackendClient, private val callback: ConfirmPaymentCallback) : ModuleBase() {

    fun confirmPayment(
        displayedAmountUUID: UUID?,
        displayedAmount: CurrencyAmount?,
        paymentReference: String?,
        uofRegistrationRequest: UofRegistrationRequest?,
        token: String?,
        actionID: String?,
        html: String?,
        additionalAuthentication: List<String>
    ) {
        // A call made while an earlier confirmation is outstanding is dropped with only a warning,
        // and callback is not invoked for it.
        if (isProcessing) {
            Logger.warn("OrderProcessingModule", "Already in the process of confirming a payment order, returning without starting a new backend call to confirm payment with orderUUID: ", displayedAmountUUID)
            return
        }
        // Set before the request is built. The response handler or a failed send clears it.
        isProcessing = true
        // An empty list selects the plain PaymentConfirmation shape; any entries switch to the
        // variant carrying additionalAuthentication, and each shape goes through its own
        // sendConfirmation overload and endpoint.
        if (additionalAuthentication.isEmpty()) {
            val paymentConfirmation = PaymentConfirmation()
            // The same fillConfirmation call fills both confirmation types, so the two branches
            // differ only in the wrapper classes and the additionalAuthentication list.
            fillConfirmation(paymentConfirmation, displayedAmountUUID, displayedAmount, paymentReference, token, actionID, html)
            val paymentWithUofConfirmation = PaymentWithUofConfirmation()
            paymentWithUofConfirmation.paymentConfirmation = paymentConfirmation
            paymentWithUofConfirmation.uofRegistrationRequest = uofRegistrationRequest
            sendConfirmation(paymentWithUofConfirmation)
            return
        }
        val paymentConfirmationWithAdditionalAuthentication =
            PaymentConfirmationWithAdditionalAuthentication()
        fillConfirmation(
            paymentConfirmationWithAdditionalAuthentication, displayedAmountUUID, displayedAmount, paymentReference, token, actionID, html
        )
        paymentConfirmationWithAdditionalAuthentication.additionalAuthentication =
            additionalAuthentication
        val paymentWithUofConfirmationAndAdditionalAuthentication =
            PaymentWithUofConfirmationAndAdditionalAuthentication()
        paymentWithUofConfirmationAndAdditionalAuthentication.paymentConfirmation =
            paymentConfirmationWithAdditionalAuthentication
        paymentWithUofConfirmationAndAdditionalAuthentication.uofRegistrationRequest = uofRegistrationRequest
        sendConfirmation(paymentWithUofConfirmationAndAdditionalAuthentication)
    }

    /**
     * Only BackendModuleException is caught; it clears isProcessing and is reported wrapped as a
     * technical library error.
     */
    private fun sendConfirmation(confirmation: PaymentWithUofConfirmation) {
        try {
            // complexToFraction of a zero complex value is 0.0, so the expression resolves to 46 -
            // 0 = 46, the number of decoded characters kept.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 46 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val decoded = arrayOfNulls<Any>(1)
            // The 24 ints decode to 48 chars, of which the first 46 become the string passed to
            // createCall.
            decodeString(
                length,
                intArrayOf(
                    -470363022, 1276870604, 1543413750, 1898029174, 1439328085, 1067041177, -440091693, -88976140,
                    169468585, 1940581816, 1465707860, 292937295, 110118453, -441665693, -817984219, -1322063442,
                    -451282675, 397674209, 2096350540, 239941212, -237809520, 55093058, -1099567620, 147507412
                ),
                decoded
            )
            // A BackendModuleException thrown by createCall or execute lands in the catch below.
            val backendCall = backendClient.createCall(
                (decoded[0] as String).intern(), HttpRequestType.POST, confirmation, null, 30
            )
            // The handler carries the registration request so onConfirmed can hand it back
            // together with the response.
            backendClient.execute(
                backendCall,
                createResponseHandler<PaymentWithUofConfirmation>(
                    confirmation.uofRegistrationRequest,
                    callback
                )
            )
        } catch (e: BackendModuleException) {
            Logger.error("OrderProcessingModule", e, "BE exception while confirming order")
            // Cleared here so a failed send does not leave every later confirmPayment blocked by
            // the guard.
            isProcessing = false
            callback.onError(BackendModuleTechnicalErrorLibraryError(e))
        }
    }

    /**
     * Same flow as the other overload, but with its own encoded endpoint, used for confirmations
     * that carry additionalAuthentication.
     */
    private fun sendConfirmation(confirmation: PaymentWithUofConfirmationAndAdditionalAuthentication) {
        try {
            // getAbsoluteGravity(0, 0) returns 0, because zero gravity has no relative bits to
            // resolve, so length is 73.
            val length = Gravity.getAbsoluteGravity(0, 0) + 73
            val decoded = arrayOfNulls<Any>(1)
            // The 38 ints decode to 76 chars; the first 73 are kept.
            decodeString(
                length,
                intArrayOf(
                    -470363022, 1276870604, 1543413750, 1898029174, 1439328085, 1067041177, -440091693, -88976140,
                    169468585, 1940581816, 1465707860, 292937295, 110118453, -441665693, -817984219, -1322063442,
                    -451282675, 397674209, 2096350540, 239941212, -237809520, 55093058, 102604114, -613244734,
                    -399522867, -865216817, -696448688, 1688856122, -946026413, -1457349430, -518727118, 511292708,
                    -2060045691, -202005429, -510381034, -1690836330, 1542922280, 588017227
                ),
                decoded
            )
            val backendCall = backendClient.createCall(
                (decoded[0] as String).intern(), HttpRequestType.POST, confirmation, null, 30
            )
            backendClient.execute(
                backendCall,
                createResponseHandler<PaymentWithUofConfirmationAndAdditionalAuthentication>(
                    confirmation.uofRegistrationRequest,
                    callback
                )
            )
        } catch (e: BackendModuleException) {
            Logger.error("OrderProcessingModule", e, "BE exception while confirming order")
            isProcessing = false
            callback.onError(BackendModuleTechnicalErrorLibraryError(e))
        }
    }

    /**
     * Serves both overloads. P only fixes the request type of ResponseHandler, and request, which
     * may be null, is captured so a successful response can be paired with it.
     */
    private fun <P> createResponseHandler(
        request: UofRegistrationRequest?,
        responseCallback: ConfirmPaymentCallback
    ): ResponseHandler<P, ConfirmPaymentWithUofResponse> {
        return object : ResponseHandler<P, ConfirmPaymentWithUofResponse> {
            override fun onResponse(
                call: BackendCall,
                response: ConfirmPaymentWithUofResponse?,
                meta: ResponseMetaDTO
            ) {
                // Cleared before the callback runs, so a callback that starts a new confirmPayment
                // is not rejected by the guard.
                isProcessing = false
                // A response with no body is reported as an unexpected-response error rather than
                // as a confirmation.
                if (response != null) {
                    responseCallback.onConfirmed(request, response)
                    return
                }
                responseCallback.onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
            }

            /**
             * Overload for failures reported by the backend; the error is forwarded unchanged.
             */
            override fun onResponse(
                call: BackendCall,
                error: BackendModuleError,
                meta: ResponseMetaDTO
            ) {
                isProcessing = false
                responseCallback.onError(error)
            }

            /**
             * Tells the backend client which class to parse the response body into, for both
             * request shapes.
             */
            override val responseType: Class<ConfirmPaymentWithUofResponse>
                get() = ConfirmPaymentWithUofResponse::class.java
        }
    }

    companion object {
        /**
         * Shared 18-entry key for decodeString: entries 0 to 15 feed the sixteen rounds, and
         * entries 16 and 17 the final xor. Any assignment to this var changes what both
         * sendConfirmation overloads decode.
         */
        @JvmField
        var keyTable: IntArray = intArrayOf(
            -388650542, 57321231, 353421820, -698649959, -2113634461, -791776956, 1313864928,
            -709624458, 1333945342, -883380816, -1424246462, -1268596800, 239488789, 1556504202,
            -1300063447, -1703656859, 1216153692, -54016483
        )

        // Decodes the block-enciphered [buffer] with [keyTable] and stores the first [mode] chars in outArray[0].
        private fun decodeString(mode: Int, buffer: IntArray, outArray: Array<Any?>) {
            // The lock guards StringCipher.position, left and right, which serve as working
            // variables for every decode; without it, concurrent decodes would overwrite each
            // other's state.
            val result = synchronized(StringCipher.lock) {
                val cWord = CharArray(4)
                // Each pair of ints yields four chars, so the output holds twice as many chars as
                // the buffer has ints. buffer needs an even length because each step reads
                // position and position + 1, and mode must not exceed buffer.size * 2 or the
                // String constructor throws.
                val cResult = CharArray(buffer.size shl 1)
                // The rounds and reverseKey work on this clone, so this method leaves keyTable
                // itself untouched.
                val cKey = keyTable.clone()
                StringCipher.position = 0
                while (StringCipher.position < buffer.size) {
                    // Splitting an int into high and low 16-bit chars and rejoining them below
                    // gives back the same 32-bit value; for example, 0x12345678 becomes 0x1234 and
                    // 0x5678, then 0x12345678 again.
                    cWord[0] = (buffer[StringCipher.position] shr 16).toChar()
                    cWord[1] = buffer[StringCipher.position].toChar()
                    cWord[2] = (buffer[StringCipher.position + 1] shr 16).toChar()
                    cWord[3] = buffer[StringCipher.position + 1].toChar()
                    StringCipher.left = (cWord[0].code shl 16) + cWord[1].code
                    StringCipher.right = (cWord[2].code shl 16) + cWord[3].code
                    // reverseKey is applied to the key copy once before and once after every
                    // block.
                    StringCipher.reverseKey(cKey)
                    var i = 0
                    // Sixteen rounds: xor left with the round key, mix it through roundFunction
                    // into right, then swap the halves.
                    while (i < 16) {
                        StringCipher.left = StringCipher.left xor cKey[i]
                        StringCipher.right = StringCipher.roundFunction(StringCipher.left) xor StringCipher.right
                        val swap = StringCipher.left
                        StringCipher.left = StringCipher.right
                        StringCipher.right = swap
                        i++
                    }
                    // Undo the last round's swap, then xor the halves with the two final key
                    // entries.
                    val temp = StringCipher.left
                    StringCipher.left = StringCipher.right
                    StringCipher.right = temp
                    StringCipher.right = temp xor cKey[16]
                    StringCipher.left = StringCipher.left xor cKey[17]
                    cWord[0] = (StringCipher.left ushr 16).toChar()
                    cWord[1] = StringCipher.left.toChar()
                    cWord[2] = (StringCipher.right ushr 16).toChar()
                    cWord[3] = StringCipher.right.toChar()
                    StringCipher.reverseKey(cKey)
                    // position advances by 2 per block, so a block writes chars 2*position to
                    // 2*position+3; position 4 fills indexes 8 to 11.
                    cResult[StringCipher.position shl 1] = cWord[0]
                    cResult[(StringCipher.position shl 1) + 1] = cWord[1]
                    cResult[(StringCipher.position shl 1) + 2] = cWord[2]
                    cResult[(StringCipher.position shl 1) + 3] = cWord[3]
                    StringCipher.position += 2
                }
                // Only the first mode chars are kept; for example, 48 decoded chars with mode 46
                // keep 46.
                String(cResult, 0, mode)
            }
            outArray[0] = result
        }
    }
}
