/*
 * Calls finish on the activity, behaving exactly like ObneVanOverviewExit.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlin.jvm.functions.Function0

internal class ObneVanOverviewFinish(private val activity: ObneVanActivity) : Function0<Unit> {
    override fun invoke(): Unit = activity.finish()
}
