/*
 * Opens a given link string through the activity's app link processor, passing true as the third
 * argument.
 */
package ch.melrivel.payment.ui.activities.obnevan

@Suppress("ClassName")
internal class ObneVanOverviewLambda7(
    private val activity: ObneVanActivity,
) : (String) -> Unit {

    override fun invoke(link: String) {
        activity.appLinkProcessorLazy.get().openLink(
            activity,
            link,
            true,
        )
    }
}
