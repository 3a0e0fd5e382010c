/*
 * Sends one backend GET request and passes the result to a single waiting listener. setListener
 * stores the listener, builds the request from a URL that readFile produces at runtime, and runs
 * it with this object as the callback. onSuccess and onFailure notify the listener and then clear
 * it, so a later callback finds no listener until setListener is called again.
 */
package o

import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration
import ch.melrivel.scheme.sdk.model.FindMelrivelMoreItemsResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

internal class MoreItemsLoader(
    private val backend: BackendModule
) : ResponseCallback<FindMelrivelMoreItemsResponse> {

    /**
     * Null means no one is waiting for a result.
     */
    private var listener: MoreItemsListener? = null

    private fun buildRequest(): BackendRequest<Void> {
        val length = PointF.length(0.0f, 0.0f)
        val decoded = arrayOfNulls<Any>(1)
        readFile(
            charArrayOf(),
            55 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            35 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            127 - TextUtils.indexOf("", "", 0, 0),
            true,
            decoded
        )
        val url = (decoded[0] as String).intern()

        return backend.newRequest(url, HttpRequestType.GET, null, null, 0)
    }

    override fun onSuccess(request: BackendRequest<Void>?, responseBody: Any?, metaInfo: ResponseMetaDTO?) {
        deliverResponse(responseBody as FindMelrivelMoreItemsResponse?)
    }

    override fun onFailure(request: BackendRequest<Void>?, e: BackendModuleError, metaInfo: ResponseMetaDTO?) {
        listener?.onError(e)
        clearListener()
    }

    private fun deliverResponse(response: FindMelrivelMoreItemsResponse?) {
        // A null body is replaced with an empty response object, so onResponse never receives
        // null.
        listener?.onResponse(response ?: FindMelrivelMoreItemsResponse())
        clearListener()
    }

    override fun getResponseType() = FindMelrivelMoreItemsResponse::class.java

    fun setListener(melrivelMoreDelegate: MoreItemsListener) {
        this.listener = melrivelMoreDelegate
        // The listener is assigned before execute, so a callback that arrives even during execute
        // still finds it; calling again before a reply replaces the earlier listener, which then
        // hears nothing.
        backend.execute(buildRequest(), this)
    }

    private fun clearListener() {
        listener = null
    }

    companion object {
        /**
         * Public and mutable: every decoded char is lowered by this value, so changing it changes
         * every later decode.
         */
        @JvmField
        var cipherShift: Int = 26

        // Decodes an obfuscated string: shifts every char, rotates the array and optionally reverses it.
        private fun readFile(
            encoded: CharArray,
            length: Int,
            rotation: Int,
            offset: Int,
            reverse: Boolean,
            result: Array<Any?>
        ) {
            // Each char becomes encoded char plus offset minus cipherShift, e.g. 'z' (122) with
            // offset 3 gives 99, 'c'.
            var chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (encoded[index].code + offset).toChar()
                chars[index] = (chars[index].code - cipherShift).toChar()
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left: for "abcde" and rotation 2, the result is "cdeab"; a rotation
                // above length makes arraycopy throw.
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            result[0] = String(chars)
        }
    }
}
