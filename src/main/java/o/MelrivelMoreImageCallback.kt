/*
 * Logs the outcome of a tap on a MelrivelMore item tracked through the manager's
 * trackMelrivelMoreItemTapped. Errors are also passed to the error handler, whose verdict is
 * ignored, and nothing is posted on the event bus.
 */
package o

import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

class MelrivelMoreImageCallback internal constructor(private val melrivelMoreBaseItem: MelrivelMoreBaseItem, private val loyaltyManager: MobileMarketingManager) : CompletionListener {
    override fun onError(error: ModuleError?) {
        // A null error stays null and is handed as null to both the warning log and the error
        // handler.
        val throwable = error as Throwable?
        AppLog.warn("business", throwable, melrivelMoreBaseItem)
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        try {
            (ClassResolver.resolve(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 11961).toChar(),
                60 - ExpandableListView.getPackedPositionChild(0L),
                KeyEvent.getModifierMetaStateMask().toByte() + 2367,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // The handler's own exception is rethrown after unwrapping the reflection wrapper.
            throw t.cause ?: t
        }
    }

    override fun onComplete() {
        AppLog.debug("business", "onMobileMarketingSuccess")
    }
}
