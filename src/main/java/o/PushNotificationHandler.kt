/*
 * Routes incoming push payloads to in-app dialogs, in-app link events or system notifications, and
 * holds payloads back until the app can show them. A payload enters through
 * handleForegroundNotification or handleBackgroundNotification and then goes through
 * handleNotification. If the app is not ready, the payload is stored in handledNotifications and a
 * listener method is invoked on the AuthManager. The AuthManager and TokenListener callbacks later
 * replay the stored payloads through flushHandled, or drop them when the session ends or token
 * fetching fails under a lock state. showPending lets the scheme handler try first, then falls
 * back to issuer or jalleria handling.
 */
package o

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.app.NotificationCompat
import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.issuing.walletapp.model.PushNotificationIssuerData
import ch.melrivel.issuing.walletapp.model.PushNotificationIssuerDataTag
import ch.melrivel.issuing.walletapp.model.PushNotificationIssuerDataType
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.helpers.notifications.InAppPushNotification
import ch.melrivel.payment.ui.helpers.notifications.InAppPushNotificationAction
import ch.melrivel.scheme.sdk.model.NotificationSchemeData
import ch.melrivel.scheme.sdk.model.NotificationType
import com.google.gson.JsonParseException
import core.ResourceProvider
import o.RtlSpacingHelper as StringCipher
import java.util.HashMap
import java.util.Random
import javax.inject.Inject

/**
 * Application-scoped, so one instance and its handledNotifications map persist across auth and
 * session callbacks for the whole process.
 */
@ApplicationScoped
class PushNotificationHandler @Inject constructor(
    private val resources: ResourceProvider,
    private val sessionProvider: Any,
    private val owner: AuthManager,
    private val tokenStore: TokenStateStore,
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks,
    private val handler: Handler,
    private val notificationProxy: NotificationProxy,
    intentFactory: IntentFactory,
    private val builderHolder: NotificationBuilderHolder,
    private val notificationManager: NotificationManager,
    private val sessionHandler: SessionHandler
) : AuthManagerListener, TokenListener {

    /**
     * Stored payloads keyed by the payload map itself, with the value being the session flag.
     * Equal payloads share one entry, so a repeated payload keeps only the latest flag. It is a
     * plain HashMap with no locking.
     */
    private val handledNotifications: MutableMap<Map<String, String>, Boolean> = HashMap()

    /**
     * Used both for the channel created in createNotificationChannel and for every system
     * notification built in showSystemNotification, so the two must stay in step.
     */
    private val channelId: String = resources.getString(R.string.default_notification_channel_id)

    /**
     * Nothing happens on these callbacks, so any stored payloads stay in the map until a later
     * callback flushes or clears them.
     */
    override fun onAuthCancelled() {}
    override fun onTokenRefreshStarted() {}
    /**
     * When the app is already foreground, stored payloads are replayed at once instead of waiting
     * for a later callback.
     */
    override fun onAuthStarted() {
        if (isAppForeground()) {
            flushHandled()
            return
        }
        // Register for callbacks until the app is ready to show notifications
        try {
            // The arguments for ClassResolver.resolve are computed from platform calls. The
            // resolved class supplies the onNavigationEvent method, which is invoked on owner with
            // this listener.
            val c = ((Process.myPid() shr 22) + 18010).toChar()
            val minVolume = AudioTrack.getMinVolume()
            (ClassResolver.resolve(
                c,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16,
                3480 - TextUtils.lastIndexOf("", '0')
            ) as Class<*>)
                .getMethod("onNavigationEvent", AuthManagerListener::class.java)
                .invoke(owner, this)
        } catch (e: Throwable) {
            // Reflection wraps failures of the invoked method, so the underlying cause is rethrown
            // when present; otherwise the original throwable is rethrown.
            throw e.cause ?: e
        }
    }

    /**
     * Stored payloads are only shown here if the app is foreground at the time the token arrives.
     * Otherwise they stay queued.
     */
    override fun onTokenReceived(response: AuthenticationResponse, status: TokenStatus) {
        if (isAppForeground()) {
            flushHandled()
        }
    }

    /**
     * Without a lock state the failure is ignored and stored payloads are kept for a later flush.
     */
    override fun onTokenFailed(error: Throwable) {
        if (!tokenStore.hasLockState()) {
            return
        }
        Logger.warn("UI", "Token fetching failed and there is a lock state, clearing pending notifications")
        // Pending payloads are dropped before the listener method is invoked on owner, so none of
        // them is ever shown.
        handledNotifications.clear()
        try {
            val minVolume = AudioTrack.getMinVolume()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            (ClassResolver.resolve(
                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18010).toChar(),
                currentThreadTimeMillis.compareTo(-1L) + 15,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3481
            ) as Class<*>)
                .getMethod("ICustomTabsCallback", AuthManagerListener::class.java)
                .invoke(owner, this)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Unlike onTokenFailed, this clears stored payloads unconditionally, then invokes the same
     * named method on owner as flushHandled does.
     */
    override fun onSessionEnded() {
        handledNotifications.clear()
        try {
            val c = (18010 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val uptimeMillis = SystemClock.uptimeMillis()
            (ClassResolver.resolve(
                c,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16,
                3482 - uptimeMillis.compareTo(0L)
            ) as Class<*>)
                .getMethod("ICustomTabsCallback", AuthManagerListener::class.java)
                .invoke(owner, this)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * On API levels below O nothing is done, since channels do not exist there. On O and above, a
     * channel with a fixed literal id is deleted and the channel under channelId is created with
     * high importance, lights and vibration.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel("melrivelDefaultNotificationChannelId")
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val channelName = arrayOfNulls<Any>(1)
            // The channel name is produced by decryptString into channelName[0]. Its first
            // argument is the output length, derived here from SystemClock.
            decryptString(
                elapsedRealtimeNanos.compareTo(0L) + 4,
                intArrayOf(352463647, -2094037594, -1668711278, 734954255),
                channelName
            )
            notificationManager.createNotificationChannel(NotificationChannel(channelId, (channelName[0] as String).intern(), NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                enableVibration(true)
            })
        }
    }

    /**
     * A foreground delivery passes session=false. An untagged issuer payload on this path is shown
     * even when isAppForeground is false, because isHandledAsSession then returns true.
     */
    fun handleForegroundNotification(params: Map<String, String>) {
        Logger.debug("UI", "Handle foreground notification as app is in foreground")
        handleNotification(params, false)
    }

    /**
     * A background delivery passes session=true, which makes showPending route issuer payloads
     * through handleInfoPush instead of showIssuerNotification.
     */
    fun handleBackgroundNotification(params: Map<String, String>) {
        Logger.debug("UI", "Handle background notification as app moved to foreground")
        handleNotification(params, true)
    }

    private fun handleNotification(params: Map<String, String>, session: Boolean) {
        Logger.debug("UI", "Received notification: " + params)
        // parseData returns null when the key is missing or the JSON cannot be parsed, so a
        // payload without issuer data skips the PIN check below.
        val notification = parseData(params, "issuerNotificationData", PushNotificationIssuerData::class.java)

        // An INFO payload whose appLink matches ENTER_PIN is consumed here in every case and never
        // reaches storage or display.
        if (notification != null && PushNotificationIssuerDataType.INFO == notification.type) {
            if (AppLink.ENTER_PIN.matches(notification.appLink)) {
                if (tokenStore.isPinEntryPending()) {
                    return
                }
                // PIN entry starts only when none is pending and the state is neither LOCKED nor
                // RESET. In those states the payload is dropped silently.
                if (XState.LOCKED != tokenStore.currentState() && XState.RESET != tokenStore.currentState()) {
                    tokenStore.startPinEntry()
                }
                return
            }
        }

        // Example: app not foreground, tagged issuer payload with session=false.
        // isHandledAsSession is false because tag is set, so the payload is stored and the
        // listener method is invoked on owner. The same payload without a tag is shown right away.
        if (!isAppForeground() && !isHandledAsSession(notification, session)) {
            // Keep the notification until the app is ready to show it
            handledNotifications[params] = session
            try {
                (ClassResolver.resolve(
                    (18009 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    3481 - TextUtils.getOffsetBefore("", 0)
                ) as Class<*>)
                    .getMethod("onNavigationEvent", AuthManagerListener::class.java)
                    .invoke(owner, this)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return
        }

        // Reached when the app is foreground, or when an untagged issuer payload arrives with
        // session=false.
        showPending(params, session)
    }

    /**
     * Parses the payload again rather than reusing handleNotification's result, because
     * flushHandled calls this directly with stored maps.
     */
    private fun showPending(params: Map<String, String>, session: Boolean) {
        val notification = parseData(params, "issuerNotificationData", PushNotificationIssuerData::class.java)
        val schemeData = parseData(params, "schemeNotificationData", NotificationSchemeData::class.java)
        // A SessionComponent is obtained by reflectively invoking a no-argument method on
        // sessionProvider. Its scheme handler is then read from the schemeNotificationHandler
        // value.
        val component = try {
            (ClassResolver.resolve(
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 40,
                4788 - (KeyEvent.getMaxKeyCode() shr 16)
            ) as Class<*>)
                .getMethod("onMessageChannelReady")
                .invoke(sessionProvider) as SessionComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The scheme handler gets the first chance; issuer and jalleria handling run only if it
        // reports the payload as not handled.
        if (!(component.schemeNotificationHandler.value as SchemeNotificationHandler).handle(params)) {
            // When the payload carries issuer data, the session flag chooses between in-app
            // handling and a system notification or alert.
            if (notification != null) {
                if (session) {
                    handleInfoPush(notification)
                } else {
                    showIssuerNotification(notification)
                }
                // An issuer payload ends handling here, so scheme data in the same map is not
                // checked for a jalleria update.
                return
            }
            // Reached only without issuer data. A jalleria refresh happens only when the scheme
            // data type is JALLERIA_UPDATE; any other scheme payload is ignored.
            if (schemeData != null && schemeData.notificationType == NotificationType.JALLERIA_UPDATE) {
                sessionHandler.refreshJalleria()
            }
        }
    }

    /**
     * The app counts as foreground only if two reflective checks both return true. The first is a
     * no-argument method on owner; the second is a method on lifecycleCallbacks.
     */
    private fun isAppForeground(): Boolean {
        val ownerReady = try {
            val c = (18010 - ExpandableListView.getPackedPositionType(0L)).toChar()
            (ClassResolver.resolve(
                c,
                16 - KeyEvent.getDeadChar(0, 0),
                (ViewConfiguration.getEdgeSlop() shr 16) + 3481
            ) as Class<*>)
                .getMethod("onTransact")
                .invoke(owner) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Short-circuits so the lifecycle check is never invoked while the owner check is false.
        if (!ownerReady) {
            return false
        }
        return try {
            val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            (ClassResolver.resolve(
                c,
                28 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                ViewConfiguration.getMinimumFlingVelocity() shr 16
            ) as Class<*>)
                .getMethod("extraCallbackWithResult")
                .invoke(lifecycleCallbacks) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * The named method is invoked on owner before replaying, then each stored payload goes through
     * showPending. The replay skips the ENTER_PIN filter and the foreground check in
     * handleNotification.
     */
    private fun flushHandled() {
        try {
            val c = (18010 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            (ClassResolver.resolve(
                c,
                16 - Gravity.getAbsoluteGravity(0, 0),
                globalActionKeyTimeout.compareTo(0L) + 3480
            ) as Class<*>)
                .getMethod("ICustomTabsCallback", AuthManagerListener::class.java)
                .invoke(owner, this)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // showPending never writes to handledNotifications, so iterating the map while replaying
        // does not modify it.
        handledNotifications.forEach { (params, session) ->
            showPending(params, session)
        }
        // Cleared after replay, so a payload that throws during showPending stays in the map.
        handledNotifications.clear()
    }

    /**
     * True only for an issuer payload with no tag delivered in the foreground path
     * (session=false). Such payloads bypass storage in handleNotification.
     */
    private fun isHandledAsSession(notification: PushNotificationIssuerData?, session: Boolean): Boolean =
        notification != null && notification.tag == null && !session

    /**
     * Nothing is shown unless the alert has a title or a body. Tagged payloads go to showAlert,
     * untagged ones become a system notification.
     */
    private fun showIssuerNotification(data: PushNotificationIssuerData) {
        if (data.alert != null && (data.alert.title != null || data.alert.body != null)) {
            if (data.tag != null) {
                showAlert(data)
                return
            }
            showSystemNotification(data)
        }
    }

    /**
     * A tag takes precedence over an appLink. A payload with neither is dropped without logging.
     */
    private fun handleInfoPush(data: PushNotificationIssuerData) {
        if (data.tag != null) {
            Logger.debug("UI", "Info push notification with tag.")
            showAlert(data)
            return
        }
        if (data.appLink != null) {
            Logger.debug("UI", "Push notification with applink: " + data.appLink)
            InAppPushNotification(InAppPushNotificationAction.OPEN_APP_LINK)
                .also { it.appLink = data.appLink }
                .run(Messages.InAppNotification.Companion::wrap).also(notificationProxy::dispatch)
        }
    }

    /**
     * Title, body and button are computed for every tag, but only the ALERT tag leads to a
     * dispatch; other tags are ignored.
     */
    private fun showAlert(data: PushNotificationIssuerData) {
        val buttonText = buttonText(data)
        val title = titleOf(data)
        val body = bodyOf(data)
        if (PushNotificationIssuerDataTag.ALERT == data.tag) {
            val notification = InAppPushNotification(InAppPushNotificationAction.DISPLAY_ALERT_DIALOG)
            notification.appLink = data.appLink
            notification.title = title
            notification.body = body
            notification.buttonText = buttonText
            // Exact string equality with a resource text decides this branch. The state is set to
            // ACCOUNT_LOCKED first, and the dialog is posted on handler 600 ms later.
            if (resources.getString(R.string.pkapp_Notifications_inapp_systemalert_melrivel_19) == body) {
                tokenStore.updateState(XState.ACCOUNT_LOCKED)
                handler.postDelayed({
                    notificationProxy.dispatch(notification.run(Messages.InAppNotification.Companion::wrap))
                }, 600L)
            } else {
                notificationProxy.dispatch(notification.run(Messages.InAppNotification.Companion::wrap))
            }
        }
    }

    /**
     * Falls back to the app name resource when the alert is missing or its title is null or blank.
     */
    private fun titleOf(data: PushNotificationIssuerData): String? {
        var title = if (data.alert != null) {
            data.alert.title
        } else {
            null
        }

        // The trim predicate drops every char up to and including space, so a title of "\t "
        // counts as blank.
        if (title == null || title.trim { it <= ' ' }.isEmpty()) {
            title = resources.getString(R.string.cfg_app_name)
        }
        return title
    }

    /**
     * Only the first entry of buttonList is consulted. A null, empty or whitespace-only text falls
     * back to a default resource string.
     */
    private fun buttonText(data: PushNotificationIssuerData): String? {
        var buttonText: String? = null
        if (data.buttonList != null && data.buttonList.isNotEmpty()) {
            val button = data.buttonList[0]
            val buttonTextVar: String? = button.text
            if (buttonTextVar != null && buttonTextVar.trim { it <= ' ' }.isNotEmpty()) {
                buttonText = buttonTextVar
            }
        }
        if (buttonText == null) {
            buttonText = resources.getString(R.string.pkapp_Notifications_inapp_systemalert_02_81)
        }
        return buttonText
    }

    /**
     * Unlike titleOf there is no fallback, so this may return null, and the dialog or notification
     * then has no body text.
     */
    private fun bodyOf(data: PushNotificationIssuerData): String? {
        var body: String? = null
        if (data.alert != null) {
            body = data.alert.body
        }

        return body
    }

    /**
     * Posts a high-priority, auto-cancelling system notification. Its tap intent opens
     * HomeActivity with the appLink as an extra.
     */
    private fun showSystemNotification(data: PushNotificationIssuerData) {
        val title = titleOf(data)
        val body = bodyOf(data)
        // A navigation message may be dispatched before the system notification is posted,
        // independent of whether the user taps it.
        notifyDefault(data)
        val appLink = data.appLink

        IntentFactory.createComponentIntent(resources.getContext(), HomeActivity::class.java).apply {
            val random = Random()
            // The random value in [0, Int.MAX_VALUE) serves as both the PendingIntent request code
            // and the notification id. Distinct values keep earlier notifications and their
            // intents from being replaced.
            val randomInt = random.nextInt(Int.MAX_VALUE)

            putExtra("EXTRA_NOTIFICATION_APP_LINK", appLink)

            val pendingIntent = IntentFactory.createPendingIntent(resources.getContext(), this, randomInt)

            // The shared holder's builder is overwritten on every call, so it only ever holds the
            // most recent notification's builder.
            builderHolder.builder = NotificationCompat.Builder(resources.getContext(), channelId)

            builderHolder.builder?.apply {
                setSmallIcon(R.drawable.ic_tw_icn_notification)
                setContentTitle(title)
                setContentText(body)
                setStyle(NotificationCompat.BigTextStyle().bigText(body))
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }

            notificationManager.notify(randomInt, builderHolder.builder?.build())
        }
    }

    /**
     * Dispatches a Navigation message with DrawableUris.FALLBACK only when the appLink matches
     * LOAD_MONEY_OVERVIEW.
     */
    private fun notifyDefault(data: PushNotificationIssuerData) {
        if (AppLink.LOAD_MONEY_OVERVIEW.matches(data.appLink)) {
            Messages.Navigation.Companion.wrap(DrawableUris.FALLBACK).also(notificationProxy::dispatch)
        }
    }

    companion object {
        /**
         * Eighteen round words read by decryptString: indices 0 to 15 are used inside the rounds
         * and 16 and 17 after them. Each call works on a clone, so the per-block reversals do not
         * touch this array.
         */
        @JvmField
        var keySchedule = intArrayOf(503330051, -548442932, -1136490181, -1769052479, -1465935259, 1646886888,
            -329701511, 1317016774, 650976915, -1371553586, -1133127358, 1701263969, -231812286, 1317620532, 505259472,
            1484384750, 279516265, 803316797)

        /**
         * Returns null for a missing key or a JsonParseException. Other exceptions thrown by Gson
         * still propagate to the caller.
         */
        private fun <T> parseData(params: Map<String, String>, key: String, type: Class<T>): T? {
            if (!params.containsKey(key)) {
                return null
            }
            val gson = GsonProvider.get()
            return try {
                gson.fromJson(params[key], type)
            } catch (e: JsonParseException) {
                null
            }
        }

        // Decodes an obfuscated string of the given length into out[0]
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // Holds StringCipher.lock for the whole decode, because the counters it uses are
            // shared static fields of StringCipher.
            val result = synchronized(StringCipher.lock) {
                val block = CharArray(4)
                // Each input int yields two chars, so four ints give an eight-char buffer. The
                // requested length must not exceed data.size * 2.
                val chars = CharArray(data.size shl 1)
                val key = keySchedule.clone()

                // Steps through data two ints at a time, so data.size must be even or
                // data[thirdCounter + 1] goes out of bounds.
                StringCipher.thirdCounter = 0
                while (StringCipher.thirdCounter < data.size) {
                    block[0] = (data[StringCipher.thirdCounter] shr 16).toChar()
                    block[1] = data[StringCipher.thirdCounter].toChar()
                    block[2] = (data[StringCipher.thirdCounter + 1] shr 16).toChar()
                    block[3] = data[StringCipher.thirdCounter + 1].toChar()

                    // The two ints of the block are rebuilt as 32-bit halves from their high and
                    // low 16-bit chars.
                    StringCipher.firstCounter = (block[0].code shl 16) + block[1].code
                    StringCipher.secondCounter = (block[2].code shl 16) + block[3].code

                    // The key order is reversed before the rounds and reversed back after them, so
                    // every block starts from the same key order.
                    StringCipher.reverse(key)

                    // Sixteen rounds, each XORing the left half with a key word, mixing it into
                    // the right half and swapping the halves.
                    for (round in 0 until 16) {
                        StringCipher.firstCounter = StringCipher.firstCounter xor key[round]
                        StringCipher.secondCounter = StringCipher.mixWord(StringCipher.firstCounter) xor StringCipher.secondCounter
                        val swap = StringCipher.firstCounter

                        StringCipher.firstCounter = StringCipher.secondCounter
                        StringCipher.secondCounter = swap
                    }

                    // The final swap undoes the last round's swap before the last two key words
                    // are XORed in.
                    val last = StringCipher.firstCounter

                    StringCipher.firstCounter = StringCipher.secondCounter
                    StringCipher.secondCounter = last

                    StringCipher.secondCounter = last xor key[16]
                    StringCipher.firstCounter = StringCipher.firstCounter xor key[17]

                    block[0] = (StringCipher.firstCounter ushr 16).toChar()
                    block[1] = StringCipher.firstCounter.toChar()
                    block[2] = (StringCipher.secondCounter ushr 16).toChar()
                    block[3] = StringCipher.secondCounter.toChar()

                    StringCipher.reverse(key)

                    chars[StringCipher.thirdCounter shl 1] = block[0]
                    chars[(StringCipher.thirdCounter shl 1) + 1] = block[1]
                    chars[(StringCipher.thirdCounter shl 1) + 2] = block[2]
                    chars[(StringCipher.thirdCounter shl 1) + 3] = block[3]

                    // Advances by one block: two ints in, four chars out.
                    StringCipher.thirdCounter += 2
                }

                // Any trailing chars past the requested length are discarded.
                String(chars, 0, length)
            }
            out[0] = result
        }
    }
}
