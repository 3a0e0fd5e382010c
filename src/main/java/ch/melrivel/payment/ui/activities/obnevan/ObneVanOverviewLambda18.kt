/*
 * Holds a no-argument callback that opens the personal-info settings app link from the activity.
 * It fetches the link processor through the lazy holder each time it runs.
 */
package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.inapplinks.AppLink
import common.openAppLink

@Suppress("ClassName")
internal class ObneVanOverviewLambda18(
    private val activity: ObneVanActivity,
) : () -> Unit {

    override fun invoke() {
        // The third and fourth openAppLink arguments are fixed to null and true.
        activity.appLinkProcessorLazy.get().openAppLink(
            activity,
            AppLink.SETTINGS_PERSONAL_INFO,
            null,
            true,
        )
    }
}
