/*
 * Seeds the app with a fixed session and fixed settings. sync saves a SessionData built from
 * constant values, turns on the sensor-reader flag and writes two version codes to preferences. It
 * then runs SessionSync and wires the service owners, whose classes and methods are looked up by
 * reflection. The token field is made by XOR-decoding a slice of the companion's char table. Two
 * shared companion counters are updated modulo 128 across several of these calls.
 */
package o

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.issuing.walletapp.model.TrackingEnabled
import java.util.UUID
import javax.inject.Inject

class SessionManager @Inject constructor(
    private val appComponents: AppComponents,
    private val sessionSync: SessionSync,
    private val stubOwner: ServiceOwner,
    private val sessionStore: SessionStore,
    private val defaultOwner: ServiceOwner,
    private val prefsHolder: PrefsHolder
) {

    /**
     * The steps run in a fixed order: save the session, set the flag, write the version codes, run
     * SessionSync, then wire the owners. If syncOwners throws, the exception leaves sync after all
     * earlier writes have already been applied.
     */
    fun sync() {
        val entry = sessionCounter + 51
        // Example: with sessionCounter at 0, stepCounter becomes (0 + 51) % 128 = 51.
        stepCounter = entry % 128
        sessionStore.save(createSettings())
        setFlag()
        val versionPrefs = appComponents.prefsHolder
        // The version code from versionSource goes to appComponents.prefsHolder. The fixed
        // whitelabel code on the next line goes to a different store, appComponents.storage.
        val versionCode = appComponents.versionSource.versionCode()
        versionPrefs.prefs.edit().putInt(SettingKey.App.versionCode.key, versionCode).apply()
        appComponents.storage.prefs.edit().putInt("whitelabel_central_app_version_code", 350100059).apply()
        sessionSync.sync()
        syncOwners()
        val exit = sessionCounter + 17
        stepCounter = exit % 128
    }

    /**
     * Writes to the injected prefsHolder, not to appComponents.prefsHolder.
     */
    private fun setFlag() {
        val step = sessionCounter + 23
        stepCounter = step % 128
        prefsHolder.prefs.edit().putBoolean(SettingKey.Flags.SENSOR_READER.key, true).apply()
    }

    // Owner methods are resolved and called through reflection; wrapped exceptions are unwrapped.
    private fun syncOwners() {
        // The same stubOwner is both the owner that receives this callback and the target that
        // resolveOwner returns inside each callback method.
        val owner = stubOwner
        val callback = object : ServiceCallback {
            override fun onAccept(reason: String) {
                // All four callback methods resolve the stub owner and pass this callback object
                // itself to its onNavigationEvent method. The success, failure and error outcomes
                // therefore all end at the same owner method.
                val target = resolveOwner(this@SessionManager)
                try {
                    (ClassResolver.resolve(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        51 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        TextUtils.lastIndexOf("", '0', 0) + 3041
                    ) as Class<*>).getMethod("onNavigationEvent", ServiceCallback::class.java).invoke(target, this)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, and the original is rethrown through cause.
                    // Errors without a cause, such as a missing method or a failed cast of the
                    // resolved class, are rethrown unchanged.
                    throw e.cause ?: e
                }
            }

            override fun onFail(throwable: Throwable) {
                val target = resolveOwner(this@SessionManager)
                try {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    (ClassResolver.resolve(
                        View.MeasureSpec.getMode(0).toChar(),
                        51 - (ViewConfiguration.getTouchSlop() shr 8),
                        3041 - elapsedCpuTime.compareTo(0L)
                    ) as Class<*>).getMethod("onNavigationEvent", ServiceCallback::class.java).invoke(target, this)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            override fun onAccept(certificateFingerprint: String, signature: String) {
                val target = resolveOwner(this@SessionManager)
                try {
                    (ClassResolver.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52,
                        Gravity.getAbsoluteGravity(0, 0) + 3040
                    ) as Class<*>).getMethod("onNavigationEvent", ServiceCallback::class.java).invoke(target, this)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            override fun onError(throwable: Throwable) {
                val target = resolveOwner(this@SessionManager)
                try {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    (ClassResolver.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 51,
                        3040 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod("onNavigationEvent", ServiceCallback::class.java).invoke(target, this)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Registers the callback above on stubOwner through its ICustomTabsCallback method. This
        // must happen before the owners receive the string below.
        try {
            (ClassResolver.resolve(
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 50,
                Color.blue(0) + 3040
            ) as Class<*>).getMethod("ICustomTabsCallback", ServiceCallback::class.java).invoke(owner, callback)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The same six-digit string goes first to stubOwner's onMessageChannelReady and then to
        // defaultOwner's extraCallbackWithResult.
        val passcodeOwner = stubOwner
        try {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            (ClassResolver.resolve(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                51 - (ViewConfiguration.getTapTimeout() shr 16),
                3041 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            ) as Class<*>).getMethod("onMessageChannelReady", String::class.java).invoke(passcodeOwner, "147852")
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        try {
            (ClassResolver.resolve(
                (18010 - KeyEvent.keyCodeFromString("")).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3481
            ) as Class<*>).getMethod("extraCallbackWithResult", String::class.java).invoke(defaultOwner, "147852")
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // sessionCounter is updated from stepCounter here, reversing the direction used in sync
        // and setFlag.
        val step = stepCounter + 85
        sessionCounter = step % 128
        if (step % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    companion object {

        /**
         * Set by initDecryption and used in decodeString as the multiplier for each character
         * index.
         */
        @JvmField
        var decryptKey: Long = 0L
        /**
         * lateinit. The first companion init block fills it before any companion method can read
         * it.
         */
        lateinit var decryptData: CharArray

        // Counters driving the opaque branches of this class.
        private var sessionCounter: Int = 0
        private var stepCounter: Int = 1

        /**
         * Companion initializers run in source order. The decode tables are set first, then the
         * two UUIDs, then the counter adjustment.
         */
        init {
            initDecryption()
        }

        private val sessionId =
            UUID.fromString("20354d7a-e4fe-47af-8ff6-187bca92f3f9")
        private val sessionIdDefault = UUID.fromString("75d8ae29-5431-497f-bc8e-97113859c021")

        /**
         * When this runs, sessionCounter is still 0, so the initial stepCounter of 1 is replaced
         * by 33.
         */
        init {
            val step = sessionCounter + 33
            stepCounter = step % 128
        }

        @JvmStatic
        fun getDefaultSessionId(): UUID {
            // Returns the fixed default session UUID. The same value is stored as defaultSessionId
            // in createSettings.
            val entry = stepCounter + 77
            sessionCounter = entry % 128
            val uuid = sessionIdDefault
            val step = sessionCounter + 65
            stepCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return uuid
        }

        /**
         * Returns the stubOwner of the given manager. The callbacks use it so they can reach the
         * outer instance from the companion.
         */
        private fun resolveOwner(indicator: SessionManager): ServiceOwner {
            val entry = sessionCounter + 67
            stepCounter = entry % 128
            val owner = indicator.stubOwner
            val step = sessionCounter + 95
            stepCounter = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return owner
        }

        /**
         * Each output char at index i is decryptData[i + offset] XOR (i * decryptKey) XOR key, cut
         * to 16 bits by the conversion to Char. length plus offset must not exceed
         * decryptData.size. The index lives in the shared DecoderState.count, so the whole loop
         * holds DecoderState.LOCK, which stops concurrent calls from advancing each other's index.
         * The result goes back through out[0].
         */
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val decoded = synchronized(DecoderState.LOCK) {
                val chars = CharArray(length)
                DecoderState.count = 0
                while (DecoderState.count < length) {
                    chars[DecoderState.count] = (decryptData[DecoderState.count + offset].code.toLong() xor
                            (DecoderState.count * decryptKey) xor key.code.toLong()).toInt().toChar()
                    DecoderState.count++
                }
                String(chars)
            }
            out[0] = decoded
        }

        private fun initDecryption() {
            decryptKey = -4249112962953514567L
            decryptData = charArrayOf('\uFAD5', '\u0B67', '\u19A2')
        }

        /**
         * Builds SessionSettings with fixed password, account, IDs, code and tracking values. The
         * token is the only field that is computed.
         */
        private fun createSettings(): SessionData {
            val sessionSettings = SessionSettings()
            sessionSettings.devicePassword = "FAKE_DEVICE_PASSWORD"
            sessionSettings.sessionId = sessionId
            sessionSettings.accountId = "FAKE_ACCOUNT_ID"
            sessionSettings.defaultSessionId = sessionIdDefault
            sessionSettings.enabled = true
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The length, key and offset all come from platform calls with constant arguments and
            // are passed straight to decodeString.
            val length = 3 - packedPositionForGroup.compareTo(0L)
            val key = (KeyEvent.normalizeMetaState(0) + 64150).toChar()
            val offset = Color.argb(0, 0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            // The decoded token is interned, so equal strings from other sources share one
            // instance.
            sessionSettings.token = (out[0] as String).intern()
            sessionSettings.code = "0000000005"
            sessionSettings.tracking = TrackingEnabled.YES
            sessionSettings.flag = true
            val settings = sessionSettings as SessionData
            val step = stepCounter + 103
            sessionCounter = step % 128
            return settings
        }
    }
}
