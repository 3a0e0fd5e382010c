/*
 * Turns a marketing-items result into events of the type held in stub, posted on the bus of next.
 * Success copies the list and posts it. An error is logged, offered to the error handler, and
 * posted as a failure only when the handler returns false.
 */
package o

import android.graphics.Color
import android.view.KeyEvent
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class JalleRiaResultCallback(
    private val stub: MarketingEventType<Outcome<List<MarketingItem>, Throwable>>,
    private val next: MobileMarketingManager,
) : MarketingItemsCallback<MarketingItem> {

    override fun onSuccess(result: List<MarketingItem>) {
        // stub is interpolated directly, so the log line names the event type it reports on.
        AppLog.debug("business", "$stub success ${MarketingItemFormatter.describeItems(result)}")
        MobileMarketingManager.eventBusOf(next).post(stub.toEvent(Outcome.Success(ArrayList(result))))
    }

    override fun onError(exception: ModuleError) {
        val throwable = exception as Throwable
        AppLog.error("business", throwable, "$stub error")
        val errorHandler = MobileMarketingManager.errorHandlerOf(next)
        val isHandled = try {
            (ClassResolver.resolve(
                (11961 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                Color.alpha(0) + 61,
                Color.green(0) + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // Unwrapping the reflective exception means a handler failure escapes onError and no
            // failure event is posted.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(next).post(stub.toEvent(Outcome.Failure(throwable)))
        }
    }
}
