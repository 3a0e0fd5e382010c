/*
 * Builds backend GET requests for trending or searched GIFs and download requests for single GIF
 * files, and runs them through BackendService. Listener callbacks from the backend are turned into
 * one ResultCallback. Each base URL, parameter name and URL template comes from the companion's
 * decode, which unpacks chars with stringKey while holding StringCipher.lock. A
 * BackendModuleException thrown while building or running a request is logged and sent to the
 * callback as BackendModuleTechnicalErrorLibraryError, and the method returns null. Failures that
 * come later, and null bodies, arrive through the listeners instead.
 */
package o

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.BackendService
import app.CancelableRequest as BackendCall
import android.net.Uri
import ch.melrivel.scheme.sdk.model.GifSearchResultsResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException
import java.io.File
import o.BackendResponseListener as ResponseListener

/**
 * Provides methods for searching and downloading GIFs through the backend.
 */
class GifService(
    private val backendService: BackendService,
    uriWrapper: Uri,
) {

    /**
     * Returns the call handle from execute, or null when a BackendModuleException was thrown. On
     * null the callback has already had onError, so callers must not report the failure a second
     * time.
     */
    fun getTrendingGifs(
        pos: String?,
        callback: ResultCallback<GifSearchResultsResponse>
    ): BackendCall? {
        // The length passed to decode is worked out at runtime from a platform value, not written
        // as a literal.
        val request = Uri.parse(
            decode(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern()
        ).buildUpon().apply {
            appendQueryParameter(decode(1 - TextUtils.indexOf("", "", 0), charArrayOf()).intern(), "50")
            // When pos is null there is no position parameter, so the request carries only the
            // decoded parameter with value "50".
            pos?.let { appendQueryParameter("position", it) }
        }.build().toString()
        return try {
            backendService.execute(
                backendService.createRequest(
                    request,
                    HttpRequestType.GET,
                    null,
                    null,
                    0,
                ),
                gifsListener(callback)
            )
        } catch (e: BackendModuleException) {
            Logger.error("P2PModule", e, "BE exception related to trending GIFs request")
            // Wrapping the exception means the callback gets a BackendModuleError subtype, the
            // same kind of value the listener error path delivers.
            callback.onError(BackendModuleTechnicalErrorLibraryError(e))
            null
        }
    }

    /**
     * Works like getTrendingGifs but with its own decoded base URL and an optional query. With
     * both query and pos null, the URL carries only the "50" parameter.
     */
    fun searchGifs(
        query: String?,
        pos: String?,
        callback: ResultCallback<GifSearchResultsResponse>
    ): BackendCall? {
        val request = Uri.parse(
            decode(1 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()
        ).buildUpon().apply {
            // This parameter name's decode length depends on the process id shifted right by 22
            // bits, plus one.
            appendQueryParameter(decode((Process.myPid() shr 22) + 1, charArrayOf()).intern(), "50")
            query?.let { appendQueryParameter("query", it) }
            pos?.let { appendQueryParameter("position", it) }
        }.build().toString()
        return try {
            backendService.execute(
                backendService.createRequest(
                    request,
                    HttpRequestType.GET,
                    null,
                    null,
                    0,
                ),
                gifsListener(callback)
            )
        } catch (e: BackendModuleException) {
            Logger.error("P2PModule", e, "BE exception related to search GIFs request")
            callback.onError(BackendModuleTechnicalErrorLibraryError(e))
            null
        }
    }

    /**
     * Both download methods share this. The request sends an Accept header of image/gif and
     * delivers the body as a File through fileListener.
     */
    private fun fetchGifFile(url: String, callback: ResultCallback<File>): BackendCall? {
        return try {
            backendService.execute(
                backendService.createDownloadRequest(url, mapOf("Accept" to "image/gif")),
                fileListener(callback)
            )
        } catch (e: BackendModuleException) {
            Logger.error("P2PModule", e, "BE exception related to GIF by id request")
            callback.onError(BackendModuleTechnicalErrorLibraryError(e))
            null
        }
    }

    fun downloadGif(id: String, callback: ResultCallback<File>): BackendCall? {
        // String.format puts id into the decoded template without any encoding.
        val url = String.format(decode(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), id)
        return fetchGifFile(url, callback)
    }

    fun downloadGifById(id: String, callback: ResultCallback<File>): BackendCall? {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Turns the sign of the scroll friction into 1, 0 or -1, which becomes the length passed
        // to decode.
        val length = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val url = String.format(decode(length, charArrayOf()).intern(), id)
        return fetchGifFile(url, callback)
    }

    /**
     * Each listener call ends in exactly one callback call. A non-null body goes to onSuccess,
     * while a null body becomes a BackendModuleUnexpectedResponseError, so onSuccess never gets
     * null.
     */
    private fun gifsListener(
        callback: ResultCallback<GifSearchResultsResponse>
    ): ResponseListener<Void, GifSearchResultsResponse> = object :
        ResponseListener<Void, GifSearchResultsResponse> {
        // Tells the backend layer which class to map the response body to.
        override fun getResponseType() = GifSearchResultsResponse::class.java
        override fun onSuccess(
            request: BackendRequest<Void>?,
            responseBody: GifSearchResultsResponse?,
            responseMeta: ResponseMetaDTO?
        ) {
            responseBody?.let {
                callback.onSuccess(it)
            } ?: callback.onError(
                BackendModuleUnexpectedResponseError(
                    Throwable("null response object")
                )
            )
        }

        override fun onError(
            request: BackendRequest<Void>?,
            error: BackendModuleError,
            responseMeta: ResponseMetaDTO?
        ) { Logger.error("P2PModule", error); callback.onError(error) }
    }

    /**
     * Follows the same contract as gifsListener but asks for the body as a File.
     */
    private fun fileListener(
        callback: ResultCallback<File>
    ): ResponseListener<Void, File> = object :
        ResponseListener<Void, File> {
        override fun getResponseType() = File::class.java
        override fun onSuccess(
            request: BackendRequest<Void>?,
            responseBody: File?,
            responseMeta: ResponseMetaDTO?
        ) {
            responseBody?.let {
                callback.onSuccess(it)
            } ?: callback.onError(
                BackendModuleUnexpectedResponseError(
                    Throwable("null response object")
                )
            )
        }

        override fun onError(
            request: BackendRequest<Void>?,
            error: BackendModuleError,
            responseMeta: ResponseMetaDTO?
        ) { Logger.error("P2PModule", error); callback.onError(error) }
    }

    companion object {
        /**
         * Mutable, and public to Java as a field. Every decode call reads it, and the companion
         * init sets it when the class loads, before any decode call.
         */
        @JvmField
        var stringKey: Long = 0L

        init {
            initStringKey()
        }

        /**
         * Can be called again to put the key back after outside code changes it.
         */
        internal fun initStringKey() {
            stringKey = 2008396565875235453L
        }

        // Decodes an obfuscated string constant.
        private fun decode(length: Int, chars: CharArray): String {
            // StringCipher.index and offset are shared static fields that change inside the loop,
            // so the lock stops two concurrent decodes from corrupting each other. From position 4
            // on, each char is XORed with one of the first four chars (index % 4) and with offset
            // * stringKey, then cut to 16 bits. For example, index 6 uses decoded[2] and 2 *
            // stringKey.
            return synchronized(StringCipher.lock) {
                val decoded = StringCipher.unpack(stringKey, chars, length)
                StringCipher.index = 4
                while (StringCipher.index < decoded.size) {
                    StringCipher.offset = StringCipher.index - 4
                    decoded[StringCipher.index] =
                        ((decoded[StringCipher.index].code xor decoded[StringCipher.index % 4].code).toLong() xor
                            (StringCipher.offset * stringKey)).toInt().toChar()
                    StringCipher.index++
                }
                // The first four chars serve only as the XOR prefix and are dropped. decoded must
                // hold at least four chars, or the count is negative.
                String(decoded, 4, decoded.size - 4)
            }
        }
    }

}
