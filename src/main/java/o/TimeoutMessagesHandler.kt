/*
 * Turns timeout messages posted to its own Handler into analytics and listener events. Senders
 * must set Message.what to a TimeoutMessagesHandlerEvent ordinal. Each of the three known values
 * logs the matching TimeoutAction with the screenName current at that moment, then notifies the
 * optional listener.
 */
package o

import android.os.Handler
import android.os.Message
import ch.melrivel.payment.business.google.firebase.analytics.enums.TimeoutAction
import ch.melrivel.payment.ui.helpers.TimeoutMessagesHandlerEvent

class TimeoutMessagesHandler(
    private val tracker: AnalyticsTracker
) : Handler.Callback {

    var screenName: String? = null

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs it, so this object must
     * be created on a thread that has one.
     */
    val handler = Handler(this)

    var listener: ((TimeoutMessagesHandlerEvent) -> Unit)? = null

    override fun handleMessage(msg: Message): Boolean {
        return when {
            msg.what == TimeoutMessagesHandlerEvent.SECONDS_5.ordinal -> {
                tracker.logTimeout(TimeoutAction.SECONDS_5, screenName)
                listener?.invoke(TimeoutMessagesHandlerEvent.SECONDS_5)
                true
            }
            msg.what == TimeoutMessagesHandlerEvent.SECONDS_10.ordinal -> {
                tracker.logTimeout(TimeoutAction.SECONDS_10, screenName)
                listener?.invoke(TimeoutMessagesHandlerEvent.SECONDS_10)
                true
            }
            msg.what == TimeoutMessagesHandlerEvent.SECONDS_30.ordinal -> {
                tracker.logTimeout(TimeoutAction.SECONDS_30, screenName)
                listener?.invoke(TimeoutMessagesHandlerEvent.SECONDS_30)
                true
            }
            else -> false
        }
    }
}
