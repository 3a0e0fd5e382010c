/*
 * Fetches order document content from the backend in three response shapes: a typed
 * ListGiftWrappingItem, a String (two path variants) and raw bytes. Each method first turns a byte
 * array into a request path through the shared decode helper, and formats the order UUID into it
 * where one is given. It then builds a GET request with client.execute and hands it to
 * client.send, whose callback relays the result or error to the caller's ResultCallback. A
 * BackendModuleException thrown while building or sending is logged and reported as a technical
 * error; otherwise each method afterwards steps the shared companion counters.
 */
package o

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.scheme.sdk.model.ListGiftWrappingItem
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException

import java.util.UUID

/**
 * Apart from the injected client, an instance holds no state; the counters and decode settings
 * live in the companion and are shared by every instance.
 */
class OrderDocumentModule(private val client: BackendClient) {

    /**
     * Requests the typed item at a fixed path; no order id is involved, so the decoded string is
     * used as the path directly rather than as a format.
     */
    fun fetchDocument(result: ResultCallback<ListGiftWrappingItem>) {
        try {
            val decodedPath = arrayOfNulls<Any>(1)
            // decode writes its result into decodedPath[0] instead of returning it, so the
            // one-slot array must exist before the call; the first argument is the shift that is
            // added to each byte to index decodeTable.
            decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, byteArrayOf(-127, -115, -119, -114, -122,
                -122, -125, -124, -101, -123, -113, -114, -115, -117, -127, -124, -118, -126, -120, -123, -127, -107,
                -102, -118, -123, -125, -104, -114, -124, -122, -117, -103, -103, -104, -117, -118, -116, -114, -104,
                -124, -118, -127, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127), null, null,
                decodedPath)
            // intern() returns the canonical String instance for the decoded path, and the cast
            // relies on decode having filled slot 0.
            val request = client.execute((decodedPath[0] as String).intern(), HttpRequestType.GET, null, hashMapOf(), 0)
            // Completion is asynchronous through this callback; responseClass tells the client
            // which type to deserialize the body into.
            client.send(request, object : ResponseCallback<RequestPayload, ListGiftWrappingItem> {
                    override fun responseClass(): Class<ListGiftWrappingItem> {
                        return ListGiftWrappingItem::class.java
                    }
                    override fun onSuccess(request: BackendRequest<RequestPayload>?, responseObject: ListGiftWrappingItem?, response: ResponseMetaDTO) {
                        // A successful exchange with no deserialized body is not passed on as null
                        // but turned into a BackendModuleUnexpectedResponseError, so onResult is
                        // only called with a non-null value.
                        if (responseObject != null) {
                            result.onResult(responseObject)
                            return
                        }
                        result.onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
                    }
                    override fun onError(request: BackendRequest<RequestPayload>?, error: BackendModuleError, response: ResponseMetaDTO?) {
                        // Backend errors are forwarded unchanged and, unlike the synchronous
                        // exceptions caught below, are not logged here.
                        result.onError(error)
                    }
                }
            )
        }
        catch (ex: BackendModuleException) {
            // Reached only when execute or send throws synchronously; the log tag is decoded the
            // same way as the path.
            val decodedTag = arrayOfNulls<Any>(1)
            decode(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 126,
                byteArrayOf(-123, -119, -118, -126, -121, -116, -125, -123, -123, -108), null, null, decodedTag)
            // Wrapping the exception in BackendModuleTechnicalErrorLibraryError lets the caller
            // receive it through the same onError channel, and the return skips the counter update
            // below.
            Logger.log((decodedTag[0] as String).intern(), ex, "BE exception while getting order document content")
            result.onError(BackendModuleTechnicalErrorLibraryError(ex))
            return
        }
        // Counter bookkeeping runs only when no exception was caught; % 128 keeps oddCounter
        // within 0..127.
        val next = evenCounter + 1
        oddCounter = next % 128
        if ((if (next % 2 == 0) 64 else 76) != 64) {
            return
        }
        val unused = 2 / 0
    }

    /**
     * Same flow as fetchDocument but typed as String, with the order UUID formatted into the
     * decoded path.
     */
    fun fetchDocumentString(orderId: UUID, result: ResultCallback<String>) {
        val decodedFormat = arrayOfNulls<Any>(1)
        // KeyEvent.keyCodeFromString returns KEYCODE_UNKNOWN (0) for a label it cannot match, so
        // the shift here is 127.
        decode(KeyEvent.keyCodeFromString("") + 127, byteArrayOf(-119, -120, -127, -109, -110, -119, -120, -114, -123,
            -125, -126, -114, -119, -125, -111, -124, -125, -116, -117, -127, -112, -117, -127, -123, -113, -114, -115,
            -117, -127, -118, -115, -125, -127, -127, -118, -126, -117, -122, -126, -125, -116, -117, -118, -119, -120,
            -121, -122, -123, -124, -125, -126, -127), null, null, decodedFormat)
        // This runs before the try block, so a formatting failure propagates to the caller instead
        // of reaching result.onError.
        val path = String.format((decodedFormat[0] as String).intern(), orderId)
        try {
            val request = client.execute(path, HttpRequestType.GET, null, hashMapOf(), 0)
            client.send(request, object : ResponseCallback<RequestPayload, String> {
                    override fun responseClass(): Class<String> {
                        return String::class.java
                    }
                    override fun onSuccess(request: BackendRequest<RequestPayload>?, responseObject: String?, response: ResponseMetaDTO) {
                        if (responseObject != null) {
                            result.onResult(responseObject)
                            return
                        }
                        result.onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
                    }
                    override fun onError(request: BackendRequest<RequestPayload>?, error: BackendModuleError, response: ResponseMetaDTO?) {
                        result.onError(error)
                    }
                }
            )
        }
        catch (ex: BackendModuleException) {
            val decodedTag = arrayOfNulls<Any>(1)
            decode((Process.myPid() shr 22) + 127,
                byteArrayOf(-123, -119, -118, -126, -121, -116, -125, -123, -123, -108), null, null, decodedTag)
            // Unlike fetchDocument, the order id is passed to the logger as an extra argument.
            Logger.log((decodedTag[0] as String).intern(), ex, "BE exception while getting order document content", orderId)
            result.onError(BackendModuleTechnicalErrorLibraryError(ex))
            return
        }
        // Reads oddCounter and writes evenCounter, the reverse of fetchDocument; the result stays
        // within 0..127.
        val next = oddCounter + 3
        evenCounter = next % 128
    }

    /**
     * Identical to fetchDocumentString except for the byte array, so it targets a different
     * decoded path built from the same orderId.
     */
    fun fetchDocumentStringAlt(orderId: UUID, result: ResultCallback<String>) {
        val decodedFormat = arrayOfNulls<Any>(1)
        // MotionEvent.axisFromString returns -1 for an unknown label, so the shift here is 127.
        decode(MotionEvent.axisFromString("") + 128, byteArrayOf(-119, -120, -127, -109, -110, -119, -120, -114, -123,
            -125, -126, -114, -119, -125, -115, -119, -114, -105, -120, -106, -119, -107, -117, -127, -112, -117, -127,
            -123, -113, -114, -115, -117, -127, -118, -115, -125, -127, -127, -118, -126, -117, -122, -126, -125, -116,
            -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127), null, null, decodedFormat)
        val path = String.format((decodedFormat[0] as String).intern(), orderId)
        try {
            val request = client.execute(path, HttpRequestType.GET, null, hashMapOf(), 0)
            client.send(request, object : ResponseCallback<RequestPayload, String> {
                    override fun responseClass(): Class<String> {
                        return String::class.java
                    }
                    override fun onSuccess(request: BackendRequest<RequestPayload>?, responseObject: String?, response: ResponseMetaDTO) {
                        if (responseObject != null) {
                            result.onResult(responseObject)
                            return
                        }
                        result.onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
                    }
                    override fun onError(request: BackendRequest<RequestPayload>?, error: BackendModuleError, response: ResponseMetaDTO?) {
                        result.onError(error)
                    }
                }
            )
        }
        catch (ex: BackendModuleException) {
            val decodedTag = arrayOfNulls<Any>(1)
            decode(127 - TextUtils.indexOf("", "", 0),
                byteArrayOf(-123, -119, -118, -126, -121, -116, -125, -123, -123, -108), null, null, decodedTag)
            Logger.log((decodedTag[0] as String).intern(), ex, "BE exception while getting order document content", orderId)
            result.onError(BackendModuleTechnicalErrorLibraryError(ex))
            return
        }
        // Adds 73 to evenCounter and stores the sum modulo 128 into oddCounter.
        val next = evenCounter + 73
        oddCounter = next % 128
        if ((if (next % 2 == 0) 39 else 33) != 33) {
            val missing: Array<Any>? = null
            missing!!.size
        }
    }

    /**
     * Variant that returns the raw body; responseClass asks the client for a ByteArray.
     */
    fun fetchDocumentBytes(orderId: UUID, result: ResultCallback<ByteArray>) {
        val decodedFormat = arrayOfNulls<Any>(1)
        decode(127 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), byteArrayOf(-115, -118, -122, -109,
            -110, -124, -118, -111, -100, -120, -121, -118, -116, -125, -100, -122, -117, -127, -112, -117, -127, -123,
            -113, -114, -115, -117, -127, -118, -115, -125, -127, -127, -118, -126, -117, -122, -126, -125, -116, -117,
            -118, -119, -120, -121, -122, -123, -124, -125, -126, -127), null, null, decodedFormat)
        val path = String.format((decodedFormat[0] as String).intern(), orderId)
        try {
            val request = client.execute(path, HttpRequestType.GET, null, hashMapOf(), 0)
            client.send(request, object : ResponseCallback<RequestPayload, ByteArray> {
                    override fun responseClass(): Class<ByteArray> {
                        return ByteArray::class.java
                    }
                    override fun onSuccess(request: BackendRequest<RequestPayload>?, responseObject: ByteArray?, response: ResponseMetaDTO) {
                        if (responseObject != null) {
                            result.onResult(responseObject)
                            return
                        }
                        result.onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
                    }
                    override fun onError(request: BackendRequest<RequestPayload>?, error: BackendModuleError, response: ResponseMetaDTO?) {
                        result.onError(error)
                    }
                }
            )
        }
        catch (ex: BackendModuleException) {
            // Here the log tag is a plain literal instead of a decoded one.
            Logger.log("OrderProcessingModule", ex, "BE exception while getting order document content", orderId)
            result.onError(BackendModuleTechnicalErrorLibraryError(ex))
            return
        }
        // Adds 29 to oddCounter and stores the sum modulo 128 into evenCounter.
        val next = oddCounter + 29
        evenCounter = next % 128
    }

    /**
     * The two counters are read and written without any lock, while decode serializes its work on
     * StringDecoderState.lock.
     */
    companion object {
        private var oddCounter = 1
        private var evenCounter = 0

        /**
         * Indexed by input value plus shift for bytes, or minus shift for chars and ints; the 28
         * entries mean each index must fall in 0..27, or decode throws
         * ArrayIndexOutOfBoundsException. With shift 127, bytes from -127 to -100 cover exactly
         * that range.
         */
        @JvmField
        var decodeTable = charArrayOf('\u0185', '\u017f', '\u0173', '\u0184', '\u0186', '\u0182', '\u017a', '\u0181',
            '\u0180', '\u0177', '\u0141', '\u0175', '\u0179', '\u017b', '\u0178', '\u0137', '\u0176', '\u0140',
            '\u017c', '\u0153', '\u0187', '\u0174', '\u018a', '\u0188', '\u0144', '\u0155', '\u0169', '\u017e')

        /**
         * When true, decode takes the byte branch and ignores any chars or ints passed in.
         */
        @JvmField
        var decodeFromBytes = true

        /**
         * Consulted only when decodeFromBytes is false; if this is false too, the int branch runs.
         */
        @JvmField
        var decodeFromChars = true

        /**
         * Subtracted from each looked-up table entry's code to give the output character code.
         */
        @JvmField
        var decodeOffset = 274

        // Builds a string by reading the given indices in reverse and looking each one up in decodeTable.
        private fun decode(shift: Int, bytes: ByteArray?, ints: IntArray?, chars: CharArray?, out: Array<Any?>) {
            // length and index are fields of the shared StringDecoderState, so holding the lock
            // keeps concurrent decode calls from overwriting each other's loop position.
            val decodedString = synchronized(StringDecoderState.lock) {
                // Table and offset are read once under the lock, so reassigning the public fields
                // while the loop runs does not affect this call.
                val table = decodeTable
                val offset = decodeOffset
                // The selected branch's array must be non-null or the !! throws
                // NullPointerException; every call in this class supplies bytes only.
                if (decodeFromBytes) {
                    StringDecoderState.length = bytes!!.size
                    val decoded = CharArray(StringDecoderState.length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < StringDecoderState.length) {
                        // For a 10-byte input, output position 0 reads bytes[9]; a byte of -127
                        // with shift 127 picks table[0], whose code minus offset becomes the
                        // character.
                        decoded[StringDecoderState.index] =
                            (table[bytes[StringDecoderState.length - 1 - StringDecoderState.index] + shift].code - offset).toChar()
                        StringDecoderState.index++
                    }
                    String(decoded)
                } else if (decodeFromChars) {
                    StringDecoderState.length = chars!!.size
                    val decoded = CharArray(StringDecoderState.length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < StringDecoderState.length) {
                        // Char input is taken by its code and the shift is subtracted, opposite in
                        // sign to the byte branch.
                        decoded[StringDecoderState.index] =
                            (table[chars[StringDecoderState.length - 1 - StringDecoderState.index].code - shift].code - offset).toChar()
                        StringDecoderState.index++
                    }
                    String(decoded)
                } else {
                    StringDecoderState.length = ints!!.size
                    val decoded = CharArray(StringDecoderState.length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < StringDecoderState.length) {
                        // Int values are used as-is minus the shift, with the same reversed read
                        // order as the other branches.
                        decoded[StringDecoderState.index] =
                            (table[ints[StringDecoderState.length - 1 - StringDecoderState.index] - shift].code - offset).toChar()
                        StringDecoderState.index++
                    }
                    String(decoded)
                }
            }
            // The string is stored after the lock is released; out needs at least one slot or this
            // assignment throws.
            out[0] = decodedString
        }
    }
}
