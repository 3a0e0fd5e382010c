/*
 * Turns the results of notification settings calls into either stored state or resumed coroutines.
 * Three nested callbacks share one pattern: success is logged and delivered, while an error is
 * first passed to the repository's errorHandler through a reflectively found method named
 * onMessageChannelReady that returns a Boolean. SettingsCallback writes a Completed outcome into
 * the shared proxy state holder, while the two continuation callbacks resume a suspended caller
 * with the response or the error. An exception thrown inside the handler call is rethrown,
 * unwrapped to its cause where one exists, before any delivery.
 */
package o

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import ch.melrivel.scheme.sdk.model.UpdateNotificationSettingsRequest
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

import javax.inject.Inject

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.math.sign

/**
 * The callbacks' error paths read errorHandler from this instance, and SettingsCallback also
 * writes to proxy; errorHandler is typed Any, so its method is found by reflection rather than
 * called directly.
 */
class NotificationSettingsRepository @Inject constructor(
    val interceptor: Any,
    internal val errorHandler: Any,
    internal val proxy: SettingsStateHolder
) {

    /**
     * Reports the outcome of a set-settings request by writing to proxy rather than returning it;
     * request is kept only for the success log line.
     */
    class SettingsCallback(
        private val request: UpdateNotificationSettingsRequest,
        private val receiver: NotificationSettingsRepository
    ) : NotificationSettingsCallback {

        override fun onSuccess(
            response: NotificationSettingsResponse
        ) {
            AppLog.log("business", "setNotificationSettings success $request")
            // Wraps the response as Outcome.Success inside SettingsState.Completed before storing
            // it in the shared holder.
            receiver.proxy.setState(
                SettingsState.Completed.of(
                    Outcome.Success(response)
                )
            )
        }

        override fun onError(
            e: ModuleError
        ) {
            AppLog.log("business", "setNotificationSettings error")
            val handler = receiver.errorHandler
            // The error is cast to Throwable so it can be passed to the handler and stored as a
            // failure; a ModuleError that is not a Throwable fails here with ClassCastException.
            val throwable = e as Throwable
            // The error handler is reached through reflection; it reports whether it dealt with the error
            val handled = try {
                val args = arrayOf<Any?>(throwable)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                (ClassLookup.find(
                    (11962 - elapsedCpuTime.sign).toChar(),
                    zoomControlsTimeout.sign + 60,
                    2366 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>)
                    .getMethod("onMessageChannelReady", Throwable::class.java)
                    .invoke(handler, *args) as Boolean
            } catch (t: Throwable) {
                // Method.invoke wraps any exception the handler throws in
                // InvocationTargetException; rethrowing its cause surfaces the handler's own
                // exception, while errors with no cause, such as a missing method, are rethrown as
                // they are.
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            // When the handler returns true the state is left unchanged, so only unhandled errors
            // become a Failure outcome.
            if (!handled) {
                receiver.proxy.setState(
                    SettingsState.Completed.of(
                        Outcome.Failure(throwable)
                    )
                )
            }
        }
    }

    /**
     * Bridges a set-settings request to a suspending caller; a continuation may be resumed at most
     * once, so each instance should receive only one callback.
     */
    class ContinuationCallback(
        private val request: UpdateNotificationSettingsRequest,
        private val continuation: Continuation<NotificationSettingsResponse>,
        private val receiver: NotificationSettingsRepository
    ) : NotificationSettingsCallback {

        override fun onSuccess(
            response: NotificationSettingsResponse
        ) {
            AppLog.log("business", "setNotificationSettings success $request")
            continuation.resumeWith(
                Result.success(response)
            )
        }

        override fun onError(e: ModuleError) {
            AppLog.log("business", "setNotificationSettings error")
            val handler = receiver.errorHandler
            val throwable = e as Throwable
            // The error handler is reached through reflection; whether or not it dealt with the error,
            // the caller is resumed below.
            try {
                val args = arrayOf<Any?>(throwable)
                (ClassLookup.find(
                    (11961 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 62,
                    2366 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>)
                    .getMethod("onMessageChannelReady", Throwable::class.java)
                    .invoke(handler, *args) as Boolean
            } catch (t: Throwable) {
                // Unwraps reflection exceptions the same way as SettingsCallback.onError.
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            // The continuation is resumed with the failure whether or not the handler dealt with
            // the error, so the suspended caller always goes on.
            continuation.resumeWith(
                Result.failure(
                    exception = throwable
                )
            )
        }
    }

    /**
     * Same bridge for the get-settings call, which has no request to log; unlike the other two
     * callbacks, its error log line depends on the handler's result.
     */
    class ContinuationResultCallback(
        private val continuation: Continuation<NotificationSettingsResponse>,
        private val receiver: NotificationSettingsRepository
    ) : NotificationSettingsCallback {

        override fun onSuccess(
            response: NotificationSettingsResponse
        ) {
            AppLog.log("business", "getNotificationSettings success")
            continuation.resumeWith(
                Result.success(response)
            )
        }

        override fun onError(e: ModuleError) {
            val handler = receiver.errorHandler
            val throwable = e as Throwable
            // The error handler is reached through reflection; it reports whether it dealt with the error
            val handled = try {
                val args = arrayOf<Any?>(throwable)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                (ClassLookup.find(
                    (11961 - packedPositionForGroup.sign).toChar(),
                    61 - (KeyEvent.getMaxKeyCode() shr 16),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2366
                ) as Class<*>)
                    .getMethod("onMessageChannelReady", Throwable::class.java)
                    .invoke(handler, *args) as Boolean
            } catch (t: Throwable) {
                // Same unwrapping of reflection exceptions as the other callbacks.
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            // The error log line is written only for errors the handler did not deal with; the
            // continuation is resumed with the failure either way, so the suspended caller always
            // goes on.
            if (!handled) {
                AppLog.log("business", "getNotificationSettings error")
            }
            continuation.resumeWith(
                Result.failure(
                    exception = throwable
                )
            )
        }
    }
}
