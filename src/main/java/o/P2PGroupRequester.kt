/*
 * Sends a group money request to the backend through BackendService and reports the result to a
 * BackendCallback. requestMoney builds a POST request item whose path comes from decode, then
 * executes it. It wraps the caller's callback in a BackendResponseListener that maps the
 * listener's three-argument events onto the callback's simpler ones. decode works on companion
 * state shared by all instances and holds CipherState.lock while it does.
 */
package o

import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import app.BackendCallback
import app.BackendService
import ch.melrivel.scheme.sdk.model.P2PGroupRequestMoneyRequest
import ch.melrivel.scheme.sdk.model.P2PGroupRequestMoneyResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException

internal class P2PGroupRequester(private val client: BackendService) {
    fun requestMoney(request: P2PGroupRequestMoneyRequest, callback: BackendCallback<P2PGroupRequestMoneyResponse>) {
        // If createRequest throws, the failure is logged, wrapped as a library error and given to
        // the callback, and the method returns before execute is reached.
        val requestItem = try {
            // The path string from decode is interned and passed as the first argument, with the
            // request object as the POST body.
            client.createRequest(
                    decode(
                            TextUtils.lastIndexOf("", '0', 0) + 48,
                            (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16
                    ).intern(),
                    HttpRequestType.POST,
                    request,
                    null,
                    30
            )
        } catch (backendModuleException: BackendModuleException) {
            Logger.log("P2PModule", backendModuleException, arrayOf("BE exception while p2p group money request"))
            return callback.onError(BackendModuleTechnicalErrorLibraryError(backendModuleException))
        }
        client.execute(requestItem, callback.toBackendCallback())
    }

    /**
     * Turns listener events into callback calls. The request item and ResponseMetaDTO are dropped,
     * so only the payload or the error is forwarded.
     */
    private fun BackendCallback<P2PGroupRequestMoneyResponse>.toBackendCallback() =
            object : BackendResponseListener<P2PGroupRequestMoneyRequest, P2PGroupRequestMoneyResponse> {
                override fun getResponseType() = P2PGroupRequestMoneyResponse::class.java

                override fun onSuccess(requestItem: BackendRequest<P2PGroupRequestMoneyRequest>, responseObject: P2PGroupRequestMoneyResponse?, responseMetaDTO: ResponseMetaDTO) {
                    // A missing body is turned into BackendModuleUnexpectedResponseError, so on
                    // this path the callback's onSuccess only ever receives a non-null response.
                    responseObject?.let(this@toBackendCallback::onSuccess)
                            ?: onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
                }

                override fun onError(requestItem: BackendRequest<P2PGroupRequestMoneyRequest>, backendModuleError: BackendModuleError, responseMetaDTO: ResponseMetaDTO) {
                    // Logged under the same P2PModule tag as creation failures, with no extra
                    // detail arguments, before being forwarded unchanged.
                    Logger.log(
                            "P2PModule",
                            backendModuleError,
                            *emptyArray<Any>()
                    )

                    onError(backendModuleError)
                }
            }

    companion object {
        @JvmField
        var cipherKey = -861523808524740995L

        @JvmField
        var encodedChars = charArrayOf('s', '\u5610', '\uac9b', '\u0305', '\u5980', '\ub001', '\u0686', '\u5d04',
                '\ub386', '\u0a00', '\u60cd', '\ub72c', '\u0db9', '\u642b', '\ubaa0', '\u113a', '\u67b3', '\ube28',
                '\u14e5', '\u6b31', '\uc1f6', '\u1873', '\u6e91', '\uc554', '\u1bca', '\u7251', '\uc8d7', '\u1f5d',
                '\u75df', '\ucc06', '\u22d6', '\u7911', '\ucfd0', '\u2632', '\u7cfd', '\ud365', '\u29fb', '\u8064',
                '\ud6fe', '\u2d59', '\u83ed', '\uda74', '\u30f7', '\u869a', '\udd0f', '\u338d', '\u8a05')

        // Decodes a string of the given length from the encoded character table.
        private fun decode(length: Int, key: Char, offset: Int): String {
            // CipherState.index is a shared field used as the loop counter. Without the lock, two
            // concurrent decodes would advance the same counter and write into each other's
            // positions.
            synchronized(CipherState.lock) {
                val chars = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Each output char is table[offset + i] XOR (i * cipherKey) XOR key, cut to 16
                    // bits by toInt().toChar(). offset + length must not exceed the table size, or
                    // the read throws ArrayIndexOutOfBoundsException.
                    chars[CipherState.index] = (encodedChars[CipherState.index + offset].code.toLong() xor
                            CipherState.index * cipherKey xor key.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(chars)
            }
        }
    }
}
