/*
 * Purges a PurgeTarget's data by running PurgeDataCoroutineInner inside a coroutineScope. If that
 * throws anything but cancellation, a fallback takes over. The fallback gets a Context by passing
 * the target to the static method onMessageChannelReady, on a class found with
 * ReflectionHelper.findClass. It then has the ActivityManager clear all of the application's user
 * data.
 */
package ch.melrivel.payment.business.securitylibrary.hardening

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import o.PurgeTarget
import o.ReflectionHelper

class PurgeDataCoroutine(private val target: PurgeTarget) {
    /**
     * The try is an expression, so run returns Unit when the inner purge succeeds and the Boolean
     * from clearApplicationUserData when the fallback runs.
     */
    suspend fun run(): Any = try {
        coroutineScope {
            PurgeDataCoroutineInner(target).run()
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled caller never triggers the wipe.
        throw e
    } catch (e: Exception) {
        val context = try {
            (ReflectionHelper
                .findClass(
                    (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 40759).toChar(),
                    23 - View.resolveSize(0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1182
                ) as Class<*>)
                .getMethod("onMessageChannelReady",
                    ReflectionHelper.findClass(
                        (ExpandableListView.getPackedPositionGroup(0L) + 40759).toChar(),
                        23 - Color.blue(0),
                        1182 - (android.os.Process.myPid() shr 22)) as Class<*>)
                .invoke(null, target) as Context
        } catch (error: Throwable) {
            // A failure here escapes run with no data cleared.
            throw error.cause ?: error
        }
        (context.getSystemService(Context.ACTIVITY_SERVICE)!! as ActivityManager)
            .clearApplicationUserData()
    }
}
