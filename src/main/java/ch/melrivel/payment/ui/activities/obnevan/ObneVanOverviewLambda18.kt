package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.inapplinks.AppLink

@Suppress("ClassName")
private class ObneVanOverviewLambda18(
    private val activity: ObneVanActivity,
) : () -> Unit {

    override fun invoke() {
        // Opens the personal info settings through the app link navigator, with the activity as
        // context.
        activity.appLinkNavigator.get().navigate(
            activity,
            AppLink.SETTINGS_PERSONAL_INFO,
            null,
            true,
        )
    }
}
