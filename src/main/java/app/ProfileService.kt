/*
 * Provides profile operations: it reads and writes flags and a stored balance in the key-value
 * store exposed by settings, checks an amount against that balance, and sends tracking, PO-code,
 * mobile-number and language requests. Each of the five request methods first decodes a path
 * string with decryptString. It passes that string and the path parameters to a reflectively found
 * method on delegate, which builds the request path. It then reflectively calls a method on target
 * with the callback, that path, an optional body and the expected response class. The companion's
 * stateA and stateB counters are shared by every instance and are stepped by most calls, and the
 * companion initializer runs initCipher so the cipher fields are set before any decoding.
 */
package app

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.LanguageChangeRequest
import ch.melrivel.issuing.walletapp.model.MobileNumberChangeRequest
import ch.melrivel.issuing.walletapp.model.MobileNumberConfirmRequest
import ch.melrivel.issuing.walletapp.model.MobileNumberUpdateResponse
import ch.melrivel.issuing.walletapp.model.POCodesResponse
import ch.melrivel.issuing.walletapp.model.TrackingEnabled
import ch.melrivel.issuing.walletapp.model.UpdateTrackingRequest
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.business.unload.UnloadMoneyErrorEnum
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

import o.FontRes
import o.MediaBrowserCompat
import o.MediaMetadataCompat
import o.PlaybackStateCompatApi22
import o.`ResultReceiver$1`

import java.io.Serializable
import java.math.BigDecimal

import javax.inject.Inject

/**
 * settings supplies the persistent store, read through its ICustomTabsCallback member. target
 * receives the send calls and delegate builds request paths; both are typed Any, so every call on
 * them goes through reflection. valueHolder keeps the in-memory tracking flag that
 * setTrackingEnabled updates.
 */
@ApplicationScoped
public class ProfileService @Inject constructor(
    private val settings: PlaybackStateCompatApi22,
    private val target: Any,
    private val delegate: Any,
    private val valueHolder: TrackingFlagHolder,
) {

    /**
     * Persisted flag stored under the extraCallback key of ResultReceiver$1.onNavigationEvent. The
     * same key object supplies the default returned when nothing is stored, and that default is
     * cast to Boolean, so it must be a Boolean.
     */
    var isEnabled: Boolean
        get() {
            // The counters are written with a value reduced mod 128, which keeps them in 0..127.
            // They are unsynchronized companion fields, so updates from concurrent callers may
            // interleave.
            val i = stateA + 117
            stateB = i % 128
            val key = `ResultReceiver$1`.onNavigationEvent.extraCallback
            val enabled = settings.ICustomTabsCallback.getBoolean(
                key.ICustomTabsCallback_3,
                key.onMessageChannelReady_3 as Boolean
            )
            val i2 = stateA + 35
            stateB = i2 % 128
            if (i2 % 2 == 0) {
                val crash = 61 / 0
            }
            return enabled
        }
        set(enable) {
            // The setter reads the current value before writing, so assigning the value already
            // stored returns early and leaves the store untouched.
            val i = stateB + 23
            stateA = i % 128
            if (i % 2 != 0) {
                val key = `ResultReceiver$1`.onNavigationEvent.extraCallback
                val current = settings.ICustomTabsCallback.getBoolean(
                    key.ICustomTabsCallback_3,
                    key.onMessageChannelReady_3 as Boolean
                )
                val crash = 85 / 0
                if (current == enable) return
            } else {
                val key = `ResultReceiver$1`.onNavigationEvent.extraCallback
                if (settings.ICustomTabsCallback.getBoolean(
                        key.ICustomTabsCallback_3,
                        key.onMessageChannelReady_3 as Boolean
                    ) == enable
                ) return
            }
            val key = `ResultReceiver$1`.onNavigationEvent.extraCallback
            // The value is written under the same key the getter reads, so a later read of
            // isEnabled returns enable.
            settings.ICustomTabsCallback.edit().putBoolean(key.ICustomTabsCallback_3, enable).apply()
            val i1 = stateB + 85
            stateA = i1 % 128
        }

    /**
     * Validates an amount against the balance stored as a string under the Default.extraCallback
     * key. Null, zero or negative amounts give FontRes(false), and an amount within the balance
     * gives FontRes(true). A larger amount gives an error result carrying the formatted balance,
     * or BALANCE_0 when the balance is zero. Example: with "50.00" stored, amount 80 gives
     * AMOUNT_GREATER_THAN_BALANCE with 50.00 and amount 30 gives FontRes(true); with nothing
     * stored, amount 10 gives BALANCE_0.
     */
    fun checkBalance(amount: BigDecimal?): FontRes {
        val i = stateB + 31
        stateA = i % 128
        val key = `ResultReceiver$1`.Default.extraCallback
        val storedPoBalance = settings.ICustomTabsCallback.getString(
            key.ICustomTabsCallback_3,
            key.onMessageChannelReady_3 as String?
        )
        // A missing or empty stored string counts as a zero balance. Any other string is parsed by
        // the BigDecimal constructor, which throws NumberFormatException when the string is not a
        // decimal number.
        val availablePoBalance: BigDecimal = if (storedPoBalance == null || storedPoBalance.isEmpty()) {
            val i4 = stateB + 63
            stateA = i4 % 128
            BigDecimal.ZERO
        } else {
            BigDecimal(storedPoBalance)
        }
        if (amount != null) {
            // Kotlin's comparison operators on BigDecimal use compareTo, so 0.00 and 0 both count
            // as zero here whatever their scale.
            if (amount <= BigDecimal.ZERO) {
                val i5 = stateB + 57
                stateA = i5 % 128
            } else {
                val result: FontRes
                // Only a strictly greater amount is rejected, so equal amounts pass: amount 50.00
                // with balance 50 gives FontRes(true).
                if (amount > availablePoBalance) {
                    // compareTo is used rather than equals because BigDecimal.equals also compares
                    // scale and would treat a stored "0.00" as different from zero.
                    if (availablePoBalance.compareTo(BigDecimal.ZERO) != 0) {
                        // The error carries the available balance, not the requested amount.
                        val formattedBalance = MediaMetadataCompat.TextKey.extraCallbackWithResult(availablePoBalance)
                        result = FontRes(UnloadMoneyErrorEnum.AMOUNT_GREATER_THAN_BALANCE, formattedBalance)
                        val i5 = stateB + 5
                        stateA = i5 % 128
                    } else {
                        result = FontRes(UnloadMoneyErrorEnum.BALANCE_0)
                    }
                } else {
                    result = FontRes(true)
                }
                return result
            }
        }
        // Reached for null amounts and for amounts at or below zero; both give a plain false
        // result with no error enum.
        return FontRes(false)
    }

    /**
     * Sends the user's tracking choice. The path comes from delegate's
     * onRelationshipValidationResult with no path parameters. The body is an UpdateTrackingRequest
     * whose trackingEnabled is YES for true and NO for false. The outcome reaches the caller only
     * through callback.
     */
    fun updateTracking(enabled: Boolean, callback: BackendCallback<EmptyResponse>) {
        val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54
        val cipher = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val length = TextUtils.indexOf("", '0', 0, 0) + 26
        // decryptString writes its result into slot 0 of this one-element array rather than
        // returning it, and the cast below reads that slot.
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(offset, cipher, length, decrypted)
        // intern() returns the canonical pooled instance of the decoded string.
        val decryptedArg = (decrypted[0] as String).intern()
        val pathParams = emptyArray<String>()
        // Classes and methods are resolved reflectively; the real exception is rethrown
        val path: Any?
        try {
            path = (ClassResolver.resolve(
                (2179 - View.MeasureSpec.getSize(0)).toChar(),
                TextUtils.getTrimmedLength("") + 15,
                (ViewConfiguration.getTapTimeout() shr 16) + 5056
            ) as Class<*>)
                .getMethod("onRelationshipValidationResult", String::class.java, Array<String>::class.java)
                .invoke(delegate, decryptedArg, pathParams)
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, and rethrowing its cause gives callers that original
            // exception. A failure with no cause, such as a missing method, is rethrown as it is.
            throw e.cause ?: e
        }
        val request = UpdateTrackingRequest()
        val trackingEnabled: TrackingEnabled
        if (!enabled) {
            trackingEnabled = TrackingEnabled.NO
            val i2 = stateA + 13
            stateB = i2 % 128
        } else {
            val i2 = stateA + 39
            stateB = i2 % 128
            trackingEnabled = TrackingEnabled.YES
            if (i2 % 2 == 0) {
                val crash = 89 / 0
            }
        }
        request.trackingEnabled = trackingEnabled
        // The body is passed as Serializable because that is the declared parameter type of the
        // reflective send method below.
        val body = request as Serializable
        try {
            // The argument order matches the parameter list given to getMethod: null for the
            // first, resolved class; then the callback, the path and the body; null for the Class
            // parameter; true for the Boolean; and null for the Int.
            val args = arrayOf<Any?>(null, callback, path, body, null, true, null)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            (ClassResolver.resolve(
                (25725 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 22,
                1991 - View.MeasureSpec.getMode(0)
            ) as Class<*>)
                .getMethod(
                    "ICustomTabsCallback",
                    ClassResolver.resolve(
                        (51023 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 23,
                        1848 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>,
                    BackendCallback::class.java,
                    String::class.java,
                    Serializable::class.java,
                    Class::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType
                )
                .invoke(target, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Fetches PO codes for one advertising id, which is the only path parameter passed to
     * delegate's onMessageChannelReady. The request has no body, so target's three-argument
     * extraCallbackWithResult overload is used, with POCodesResponse as the response class.
     */
    fun requestPoCodes(advertisingId: String, callback: MediaBrowserCompat.ConnectionCallback<POCodesResponse>) {
        // target expects a BackendCallback, so the caller's ConnectionCallback is wrapped in a
        // PoCodesCallback, which forwards success and errors to it.
        val result = PoCodesCallback(callback)
        val pathParams = arrayOf(advertisingId)
        val offset = MotionEvent.axisFromString("") + 30
        val cipher = (65515 - ImageFormat.getBitsPerPixel(0)).toChar()
        val length = KeyEvent.normalizeMetaState(0) + 25
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(offset, cipher, length, decrypted)
        val decryptedArg = (decrypted[0] as String).intern()
        val path: Any?
        try {
            path = (ClassResolver.resolve(
                (2179 - TextUtils.getOffsetAfter("", 0)).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 15,
                KeyEvent.getDeadChar(0, 0) + 5056
            ) as Class<*>)
                .getMethod("onMessageChannelReady", String::class.java, Array<String>::class.java)
                .invoke(delegate, decryptedArg, pathParams)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        try {
            val args = arrayOf<Any?>(result, path, POCodesResponse::class.java)
            (ClassResolver.resolve(
                (KeyEvent.normalizeMetaState(0) + 25724).toChar(),
                MotionEvent.axisFromString("") + 22,
                (android.os.Process.myPid() shr 22) + 1991
            ) as Class<*>)
                .getMethod(
                    "extraCallbackWithResult",
                    BackendCallback::class.java,
                    String::class.java,
                    Class::class.java
                )
                .invoke(target, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i2 = stateB + 93
        stateA = i2 % 128
    }

    /**
     * Confirms a mobile number. delegate's onNavigationEvent builds the path with no parameters,
     * and request is sent as the body through the four-argument extraCallbackWithResult, with
     * MobileNumberUpdateResponse as the type the callback receives.
     */
    fun confirmMobileNumber(callback: BackendCallback<MobileNumberUpdateResponse>, request: MobileNumberConfirmRequest) {
        val i = stateB + 9
        stateA = i % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val offset = 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val cipher = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 12142).toChar()
        val length = Color.green(0) + 29
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(offset, cipher, length, decrypted)
        val decryptedArg = (decrypted[0] as String).intern()
        val pathParams = emptyArray<String>()
        val path: Any?
        try {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            path = (ClassResolver.resolve(
                (2180 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                15 - (KeyEvent.getMaxKeyCode() shr 16),
                5056 - ExpandableListView.getPackedPositionType(0L)
            ) as Class<*>)
                .getMethod("onNavigationEvent", String::class.java, Array<String>::class.java)
                .invoke(delegate, decryptedArg, pathParams)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The cast requires MobileNumberConfirmRequest to implement Serializable; otherwise it
        // throws ClassCastException before anything is sent.
        val body = request as Serializable
        try {
            val args = arrayOf<Any?>(callback, path, body, MobileNumberUpdateResponse::class.java)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassResolver.resolve(
                (25725 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                21 - KeyEvent.normalizeMetaState(0),
                1991 - Color.argb(0, 0, 0, 0)
            ) as Class<*>)
                .getMethod(
                    "extraCallbackWithResult",
                    BackendCallback::class.java,
                    String::class.java,
                    Serializable::class.java,
                    Class::class.java
                )
                .invoke(target, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i4 = stateB + 85
        stateA = i4 % 128
    }

    /**
     * Uses the same path-building step as confirmMobileNumber, but sends through target's
     * extraCallback, which takes a trailing Int parameter.
     */
    fun changeMobileNumber(callback: BackendCallback<MobileNumberUpdateResponse>, request: MobileNumberChangeRequest) {
        val i = stateB + 75
        stateA = i % 128
        val offset = Color.blue(0)
        val cipher = (12142 - Color.red(0)).toChar()
        val length = 29 - ExpandableListView.getPackedPositionType(0L)
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(offset, cipher, length, decrypted)
        val decryptedArg = (decrypted[0] as String).intern()
        val pathParams = emptyArray<String>()
        val path: Any?
        try {
            val classKey = (TextUtils.indexOf("", "", 0) + 2179).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            path = (ClassResolver.resolve(
                classKey,
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14,
                5056 - (ViewConfiguration.getEdgeSlop() shr 16)
            ) as Class<*>)
                .getMethod("onNavigationEvent", String::class.java, Array<String>::class.java)
                .invoke(delegate, decryptedArg, pathParams)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val body = request as Serializable
        try {
            // The final null fills the Int parameter that this overload adds.
            val args = arrayOf<Any?>(callback, path, body, MobileNumberUpdateResponse::class.java, null)
            val classKey = (25724 - Drawable.resolveOpacity(0, 0)).toChar()
            val classLength = TextUtils.getOffsetAfter("", 0) + 21
            val minVolume = AudioTrack.getMinVolume()
            (ClassResolver.resolve(
                classKey,
                classLength,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1991
            ) as Class<*>)
                .getMethod(
                    "extraCallback",
                    BackendCallback::class.java,
                    String::class.java,
                    Serializable::class.java,
                    Class::class.java,
                    Int::class.javaObjectType
                )
                .invoke(target, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i3 = stateB + 51
        stateA = i3 % 128
    }

    /**
     * Changes the user's language. The path comes from delegate's onMessageChannelReady with no
     * path parameters, request is the body, and success is reported to callback as an
     * EmptyResponse.
     */
    fun changeLanguage(request: LanguageChangeRequest, callback: BackendCallback<EmptyResponse>) {
        val i = stateB + 69
        stateA = i % 128
        val offset = 127 - AndroidCharacter.getMirror('0').code
        val minVolume = AudioTrack.getMinVolume()
        val cipher = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 25
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(offset, cipher, length, decrypted)
        val decryptedArg = (decrypted[0] as String).intern()
        val pathParams = emptyArray<String>()
        val path: Any?
        try {
            path = (ClassResolver.resolve(
                (AndroidCharacter.getMirror('0').code + 2131).toChar(),
                15 - (ViewConfiguration.getTouchSlop() shr 8),
                KeyEvent.normalizeMetaState(0) + 5056
            ) as Class<*>)
                .getMethod("onMessageChannelReady", String::class.java, Array<String>::class.java)
                .invoke(delegate, decryptedArg, pathParams)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val body = request as Serializable
        try {
            val args = arrayOf<Any?>(callback, path, body, EmptyResponse::class.java)
            (ClassResolver.resolve(
                (Color.blue(0) + 25724).toChar(),
                21 - (ViewConfiguration.getLongPressTimeout() shr 16),
                View.MeasureSpec.getMode(0) + 1991
            ) as Class<*>)
                .getMethod(
                    "extraCallbackWithResult",
                    BackendCallback::class.java,
                    String::class.java,
                    Serializable::class.java,
                    Class::class.java
                )
                .invoke(target, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i4 = stateA + 27
        stateB = i4 % 128
    }

    /**
     * A null argument is treated as false, so valueHolder receives false and false is stored. The
     * in-memory holder is updated before the store write is issued.
     */
    fun setTrackingEnabled(enable: Boolean?) {
        val holder = valueHolder
        val holderValue: Boolean
        if (enable == null) {
            holderValue = false
        } else {
            val i1 = stateB + 99
            stateA = i1 % 128
            holderValue = enable
            if (i1 % 2 != 0) {
                val crash = 30 / 0
            }
        }
        holder.update(holderValue)
        var storedValue = false
        if (enable != null) {
            val i1 = stateB + 115
            stateA = i1 % 128
            storedValue = enable
        }
        // Uses the requestPostMessageChannel.onNavigationEvent key, which is the key
        // isTrackingEnabled reads and is separate from the key behind isEnabled.
        val key = `ResultReceiver$1`.requestPostMessageChannel.onNavigationEvent
        settings.ICustomTabsCallback.edit().putBoolean(key.ICustomTabsCallback_3, storedValue).apply()
    }

    /**
     * Reads the persisted tracking flag written by setTrackingEnabled, with the default taken from
     * the key object as in isEnabled. It does not consult valueHolder.
     */
    fun isTrackingEnabled(): Boolean {
        val i1 = stateB + 3
        stateA = i1 % 128
        val key = `ResultReceiver$1`.requestPostMessageChannel.onNavigationEvent
        val enabled = settings.ICustomTabsCallback.getBoolean(
            key.ICustomTabsCallback_3,
            key.onMessageChannelReady_3 as Boolean
        )
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return enabled
    }

    /**
     * Adapts the BackendCallback that target calls into the caller's ConnectionCallback. The
     * response metadata is dropped in every branch.
     */
    class PoCodesCallback internal constructor(
        private val callback: MediaBrowserCompat.ConnectionCallback<POCodesResponse>,
    ) : BackendCallback<POCodesResponse> {

        /**
         * The response may be null and is forwarded unchanged.
         */
        override fun onSuccess(response: POCodesResponse?, meta: ResponseMetaDTO?) {
            callback.extraCallbackWithResult(response)
        }

        override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
            callback.ICustomTabsCallback(error)
        }

        /**
         * A failure carries no throwable, so a new empty Throwable is created to send it down the
         * same error path as onError.
         */
        override fun onFailure(meta: ResponseMetaDTO?) {
            callback.ICustomTabsCallback(Throwable())
        }
    }

    companion object {
        @JvmField
        var cipherKey: Long = 0L

        /**
         * Holds the encoded characters that decryptString reads, starting at the given offset.
         */
        @JvmField
        var cipherChars: CharArray = CharArray(0)

        // Counters that decide the opaque branches in the methods above
        private var stateA = 0
        private var stateB = 0

        /**
         * Runs once when the companion is first initialized, which happens before any
         * decryptString call, so the cipher fields are set before decoding.
         */
        init {
            stateB = 1
            initCipher()
            val i = stateA + 21
            stateB = i % 128
        }

        // Decodes a string from cipherChars into out[0]
        private fun decryptString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Each output char is the encoded char at index plus offset, XORed with index times
            // cipherKey and with key, then cut to 16 bits by toInt().toChar(). The caller must
            // keep offset plus length within cipherChars.size, or indexing throws
            // ArrayIndexOutOfBoundsException.
            val result: String
            // The loop index lives in the shared DecryptionState object, so the lock keeps two
            // threads from advancing the same index while they decode.
            synchronized(DecryptionState.lock) {
                val chars = CharArray(length)
                DecryptionState.index = 0
                while (DecryptionState.index < length) {
                    chars[DecryptionState.index] = (cipherChars[DecryptionState.index + offset].code.toLong()
                            xor (DecryptionState.index * cipherKey)
                            xor key.code.toLong()).toInt().toChar()
                    DecryptionState.index++
                }
                result = String(chars)
            }
            // out[0] is written after the lock is released, because only the loop over the shared
            // index needs it.
            out[0] = result
        }

        /**
         * Sets the key and encoded characters used by decryptString. It is internal, so other code
         * in the module can call it again, which replaces both fields.
         */
        internal fun initCipher() {
            cipherKey = 3401748164286575752L
            cipherChars = charArrayOf()
        }
    }
}
