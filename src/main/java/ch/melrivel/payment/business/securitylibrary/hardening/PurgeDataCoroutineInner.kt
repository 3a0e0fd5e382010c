/*
 * Runs a purge in three steps, in this order. It gets a TabsService for the target from a static
 * method found with ReflectionHelper.findClass. It calls onNavigationEvent on the store entry
 * under TabsService.KEYS[7]. It then runs service.purge on the IO dispatcher. Each failure
 * propagates without reflection's wrapper, which lets PurgeDataCoroutine switch to its fallback.
 */
package ch.melrivel.payment.business.securitylibrary.hardening

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlinx.coroutines.withContext
import o.CoroutineDispatchers
import o.PurgeTarget
import o.ReflectionHelper
import o.TabsService

class PurgeDataCoroutineInner(private val target: PurgeTarget) {

    suspend fun run() {
        val service = try {
            (ReflectionHelper.findClass(
                (40759 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                View.MeasureSpec.getMode(0) + 23,
                Color.red(0) + 1182
            ) as Class<*>).getMethod("ICustomTabsCallback", ReflectionHelper.findClass(
                (TextUtils.indexOf("", "") + 40759).toChar(),
                TextUtils.indexOf("", "") + 23,
                Color.blue(0) + 1182
            ) as Class<*>).invoke(null, target) as TabsService
        } catch (e: Throwable) {
            // Reflection wraps the real failure; rethrow its cause when there is one
            throw e.cause ?: e
        }

        // The entry is read once and used only as the receiver of the reflective call below.
        val entry = service.store.entry(TabsService.KEYS[7])

        try {
            (ReflectionHelper.findClass(
                (5081 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                20 - MotionEvent.axisFromString(""),
                5071 - TextUtils.getOffsetAfter("", 0)
            ) as Class<*>).getMethod("onNavigationEvent").invoke(entry)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // run resumes on the caller's context only after purge finishes on ioDispatcher().
        withContext(CoroutineDispatchers.ioDispatcher()) {
            service.purge()
        }
    }
}
