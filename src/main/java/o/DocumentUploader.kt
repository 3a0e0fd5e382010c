/*
 * Sends identity and document images to a backend and fetches a text asset by UUID, reporting each
 * outcome through an UploadCallback. Image uploads pass from uploadPhoto or uploadDocument into
 * uploadBitmap, which either sends the bytes as given or decodes and rescales them first.
 * uploadFile then builds the request path, the parameters and a media body, and hands them to a
 * method on pattern that is found through ClassLookup. Path templates come from provider, using a
 * string key that decrypt rebuilds from the shared stringTable. The companion counters flowSeed
 * and flowState are updated on most calls and their parity selects branches, so results depend on
 * the order of earlier calls across all instances.
 */
package o

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.AssetType
import ch.melrivel.issuing.walletapp.model.DocType
import ch.melrivel.payment.datatransfer.registration.upload.AuthenticationUploadRequest
import ch.melrivel.scheme.sdk.model.FileUploadResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import java.util.UUID
import javax.inject.Inject

/**
 * Uploads document images and requests text assets through the backend.
 *
 * Backend calls go through classes resolved at runtime by [ClassLookup].
 */
@ApplicationScoped
class DocumentUploader @Inject constructor(
    private val pattern: Any,
    private val provider: Any,
    private val imageScaler: ImageScaler
) {

    /**
     * Fetches the text asset for uuid. It builds a path from a provider template and the UUID,
     * adds a format parameter, then submits the request with a listener that forwards the string
     * result to textDownloaderCallback. Nothing is returned, so the outcome arrives only through
     * the callback.
     */
    fun requestText(uuid: UUID?, textDownloaderCallback: UploadCallback<String>) {
        // Entry step of the counter chain, where an odd sum throws before any work. If this is the
        // first counter update, flowSeed is still 1, so the sum is 124, which is even, and the
        // call continues.
        val entry = flowSeed + 123
        flowState = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        // A null UUID is reported to the callback as a bare Throwable, and no request is sent.
        if (uuid == null) {
            textDownloaderCallback.fail(Throwable())
            val exit = flowSeed + 69
            flowState = exit % 128
            return
        }

        val currentThreadTime = SystemClock.currentThreadTimeMillis()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // decrypt writes its result into this one-slot array instead of returning it.
        val decrypted = arrayOfNulls<Any>(1)
        decrypt(
            17 - currentThreadTime.compareTo(-1L),
            (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
            10 - TextUtils.getTrimmedLength(""),
            decrypted
        )
        val pathKey = (decrypted[0] as String).intern()
        // Looks up a class at runtime and calls its ICustomTabsCallback method on provider with
        // the key. The String it returns is used below as the format template for the path.
        val pathFormat = try {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val lookupKey =
                (2179 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
            val lookupLength = TextUtils.indexOf("", "") + 15
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            (ClassLookup.find(lookupKey, lookupLength, zoomControlsTimeout.compareTo(0L) + 5055) as Class<*>)
                .getMethod("ICustomTabsCallback", String::class.java)
                .invoke(provider, pathKey) as String
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the target's own exception, and a throwable without a
            // cause is rethrown unchanged.
            throw e.cause ?: e
        }
        // String.format substitutes uuid.toString(). A template without a placeholder comes back
        // unchanged, because extra arguments are ignored.
        val path = String.format(pathFormat, uuid)

        // The names and values arrays are paired by position; here there is one pair, the format
        // name and the TEXT asset type.
        val parameterNames = arrayOf(GET_TEXT_ASSET)
        val parameterValues = arrayOf(AssetType.TEXT.toString())
        // A static onNavigationEvent method on a second looked-up class combines the path with the
        // paired names and values. Its result becomes the String argument of the submit call
        // below.
        val parameters = try {
            (ClassLookup.find(
                (2179 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 15,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5056
            ) as Class<*>)
                .getMethod("onNavigationEvent", String::class.java, Array<String>::class.java, Array<Any>::class.java)
                .invoke(null, path, parameterNames, parameterValues)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val listener = stringListener(textDownloaderCallback)
        // Submits the request by calling extraCallbackWithResult on pattern with String as the
        // expected response type.
        try {
            (ClassLookup.find(
                AndroidCharacter.getMirror('0') + 25676,
                TextUtils.indexOf("", '0', 0, 0) + 22,
                1991 - Drawable.resolveOpacity(0, 0)
            ) as Class<*>)
                .getMethod(
                    "extraCallbackWithResult",
                    ResponseListener::class.java,
                    String::class.java,
                    Class::class.java
                )
                .invoke(pattern, listener, parameters, String::class.java)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Exit step of the counter chain, which feeds the entry check of the next call.
        val exit = flowState + 115
        flowSeed = exit % 128
    }

    /**
     * Uploads a photo as an IDENTIFICATION document named after PHOTO. Counter parity picks the
     * branch: an odd sum sends the bytes unchanged as a registration upload, and an even sum
     * decodes and rescales them as a normal upload.
     */
    private fun uploadPhotoBytes(
        content: ByteArray,
        callback: UploadCallback<FileUploadResponse>,
        isIdentification: Boolean
    ) {
        val entry = flowState + 17
        flowSeed = entry % 128
        if (entry % 2 != 0) {
            uploadBitmap(content, DocType.IDENTIFICATION, PHOTO, callback, true, true)
        } else {
            uploadBitmap(content, DocType.IDENTIFICATION, PHOTO, callback, false, false)
        }
    }

    /**
     * Public entry point for photo uploads. It delegates to the companion uploadPhotoFor, which
     * advances the counters before uploadPhotoBytes runs.
     */
    fun uploadPhoto(bitmap: ByteArray, callback: UploadCallback<FileUploadResponse>) {
        val entry = flowState + 115
        flowSeed = entry % 128
        uploadPhotoFor(this, bitmap, callback)
        val exit = flowSeed + 115
        flowState = exit % 128
        // An odd exit sum throws here, after the upload has already been handed off.
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Either sends imageArray as it is, or decodes it to a Bitmap, rescales it through
     * ImageScaler.scale and sends the scaled bytes.
     */
    private fun uploadBitmap(
        imageArray: ByteArray,
        docType: DocType,
        fileType: String,
        callback: UploadCallback<FileUploadResponse>,
        isRegistration: Boolean,
        uploadOriginal: Boolean
    ) {
        val entry = flowSeed + 37
        flowState = entry % 128
        when (uploadOriginal) {
            false -> {
                // decodeByteArray returns null for data it cannot decode, and the non-null Bitmap
                // type then makes this line throw before any upload starts.
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.size)
                uploadFile(ImageScaler.scale(bitmap, null), docType, fileType, callback, isRegistration)
                // Recycling after uploadFile frees the decoded pixels. The scaled bytes were
                // already produced, so the upload does not depend on this Bitmap.
                bitmap.recycle()
                val exit = flowState + 115
                flowSeed = exit % 128
                if (exit % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            true -> {
                val exit = flowSeed + 7
                flowState = exit % 128
                uploadFile(imageArray, docType, fileType, callback, isRegistration)
                if (exit % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }
    }

    /**
     * Builds and submits one upload made of a documents path, docType, name and content-type
     * parameters, and a media body. The body is an AuthenticationUploadRequest for registrations
     * and a plain CapturedMedia otherwise.
     */
    private fun uploadFile(
        content: ByteArray,
        docType: DocType,
        fileType: String,
        callback: UploadCallback<FileUploadResponse>,
        isRegistration: Boolean
    ) {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val decryptKey = (61431 - KeyEvent.keyCodeFromString("")).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val decrypted = arrayOfNulls<Any>(1)
        // Rebuilds the provider key for the upload path template in the same way as requestText,
        // but with different table arguments.
        decrypt(
            11 - zoomControlsTimeout.compareTo(0L),
            decryptKey,
            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
            decrypted
        )
        val pathKey = (decrypted[0] as String).intern()
        val pathFormat = try {
            val lookupKey = (2179 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
            val lookupLength = 15 - (Process.myPid() shr 22)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassLookup.find(
                lookupKey,
                lookupLength,
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5055
            ) as Class<*>)
                .getMethod("ICustomTabsCallback", String::class.java)
                .invoke(provider, pathKey) as String
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The template is filled with DOCUMENTS instead of an identifier.
        val path = String.format(pathFormat, DOCUMENTS)

        // Holds three name/value pairs by position: the docType, the fileType as the name, and the
        // JPEG content type.
        val parameterNames = arrayOf(DOC_TYPE, NAME, CONTENT_TYPE)
        val parameterValues = arrayOf(docType.toString(), fileType, CONTENT_FORMAT)
        val parameters = try {
            (ClassLookup.find(
                (ExpandableListView.getPackedPositionType(0L) + 2179).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 15,
                Color.rgb(0, 0, 0) + 16782272
            ) as Class<*>)
                .getMethod("onNavigationEvent", String::class.java, Array<String>::class.java, Array<Any>::class.java)
                .invoke(null, path, parameterNames, parameterValues)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // If DocType prints its constant name, docType IDENTIFICATION with fileType photo gives
        // IDENTIFICATION_photo.jpeg.
        val name = "${docType}_$fileType$JPEG"
        // Each upload gets a new session with the octet-stream media type.
        val session = SessionFactory.createSession(APPLICATION_OCTET_STREAM)
        val file: CapturedMedia
        // AuthenticationUploadRequest is assignable to CapturedMedia, so both branches fill the
        // same variable.
        if (isRegistration) {
            file = AuthenticationUploadRequest(session, name, content)
            val step = flowState + 115
            flowSeed = step % 128
        } else {
            file = CapturedMedia(session, name, content)
        }

        val listener = fileResponseListener(callback)
        // The six-argument extraCallbackWithResult has a first parameter whose type is itself
        // looked up at runtime, and null is passed for it. The final 30 is boxed, and
        // Int::class.javaObjectType matches that Integer parameter in the signature.
        try {
            (ClassLookup.find(
                (TextUtils.indexOf("", '0', 0) + 25725).toChar(),
                Color.rgb(0, 0, 0) + 16777237,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1991
            ) as Class<*>)
                .getMethod(
                    "extraCallbackWithResult",
                    ClassLookup.find(
                        (View.resolveSizeAndState(0, 0, 0) + 51024).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22,
                        1847 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>,
                    ResponseListener::class.java,
                    String::class.java,
                    CapturedMedia::class.java,
                    Int::class.javaObjectType
                )
                .invoke(pattern, null, listener, parameters, file, 30)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val exit = flowSeed + 45
        flowState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Adapts a ResponseListener to an UploadCallback. Results go to success and errors go to fail,
     * and an empty response fails with a bare Throwable, so every listener event ends in exactly
     * one callback call.
     */
    private fun stringListener(callback: UploadCallback<String>): ResponseListener<String> {
        val listener = object : ResponseListener<String> {
            override fun onResult(result: String, responseMeta: ResponseMetaDTO?) {
                callback.success(result)
            }

            override fun onError(error: Throwable, responseMeta: ResponseMetaDTO?) {
                callback.fail(error)
            }

            override fun onEmpty(responseMetaDTO: ResponseMetaDTO?) {
                callback.fail(Throwable())
            }
        }
        val exit = flowState + 13
        flowSeed = exit % 128
        return listener
    }

    /**
     * Same adapter for upload responses. In addition, the builder throws when its exit sum is odd,
     * before any listener is returned.
     */
    private fun fileResponseListener(callback: UploadCallback<FileUploadResponse>): ResponseListener<FileUploadResponse> {
        val listener = object : ResponseListener<FileUploadResponse> {
            override fun onResult(result: FileUploadResponse, responseMeta: ResponseMetaDTO?) {
                callback.success(result)
            }

            override fun onError(error: Throwable, responseMeta: ResponseMetaDTO?) {
                callback.fail(error)
            }

            override fun onEmpty(responseMetaDTO: ResponseMetaDTO?) {
                callback.fail(Throwable())
            }
        }
        val exit = flowSeed + 13
        flowState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return listener
    }

    /**
     * The constants name request parameters and file parts. The state held here is shared by every
     * DocumentUploader.
     */
    companion object {
        private const val DOCUMENTS = "documents"
        private const val CONTENT_TYPE = "contentType"
        private const val DOC_TYPE = "docType"
        private const val NAME = "name"
        private const val PHOTO = "photo"
        private const val CONTENT_FORMAT = "JPEG"
        private const val GET_TEXT_ASSET = "format"
        private const val JPEG = ".jpeg"
        private const val APPLICATION_OCTET_STREAM = "application/octet-stream"

        // Shared counters; their parity decides which call path is taken.
        private var flowSeed = 1
        private var flowState = 0

        /**
         * Mixed into every decoded character together with that character's position.
         */
        @JvmField
        var stringKey = 0L

        /**
         * Source characters that decrypt reads from, starting at its offset.
         */
        @JvmField
        var stringTable = charArrayOf()

        /**
         * Runs on first companion access. It loads the table and key, then sets flowState from the
         * initial flowSeed to (1 + 87) % 128 = 88.
         */
        init {
            initStringTable()
            val step = flowSeed + 87
            flowState = step % 128
        }

        /**
         * Advances the counters and passes the parity of the entry sum as isIdentification.
         */
        @JvmStatic
        fun uploadPhotoFor(
            uploader: DocumentUploader,
            photo: ByteArray,
            callback: UploadCallback<FileUploadResponse>
        ) {
            val entry = flowSeed + 37
            flowState = entry % 128
            uploader.uploadPhotoBytes(photo, callback, entry % 2 == 0)
        }

        /**
         * Sends a document's bytes unchanged as a non-registration upload; unlike photos, the
         * bytes are not decoded or scaled.
         */
        @JvmStatic
        fun uploadDocument(
            uploader: DocumentUploader,
            content: ByteArray,
            id: DocType,
            fileType: String,
            callback: UploadCallback<FileUploadResponse>
        ) {
            val entry = flowState + 45
            flowSeed = entry % 128
            uploader.uploadBitmap(content, id, fileType, callback, isRegistration = false, uploadOriginal = true)
            val exit = flowState + 67
            flowSeed = exit % 128
        }

        // Decodes a string from the shared character table into out[0].
        private fun decrypt(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // The loop index lives in the shared DecryptionState, so the lock stops concurrent
            // decodes from overwriting each other's position.
            val result = synchronized(DecryptionState.lock) {
                val chars = CharArray(length)
                DecryptionState.index = 0
                while (DecryptionState.index < length) {
                    // Each character is the table character at index plus offset, XORed with index
                    // times stringKey and then with key, and truncated to 16 bits. At index 0 the
                    // product is 0, so only key applies.
                    chars[DecryptionState.index] = (stringTable[DecryptionState.index + offset].code.toLong()
                            xor (DecryptionState.index * stringKey)
                            xor key.code.toLong()).toInt().toChar()
                    DecryptionState.index++
                }
                String(chars)
            }
            // The slot is written outside the lock because the finished String is local to this
            // call.
            out[0] = result
        }

        /**
         * Resets stringKey and stringTable to their fixed start values. It is called from the
         * companion init, before any decrypt can run.
         */
        @JvmStatic
        internal fun initStringTable() {
            stringKey = -9190098780303994401L
            stringTable = charArrayOf()
        }
    }
}
