package ch.melrivel.payment.ui.activities.obnevan

@Suppress("ClassName")
private class ObneVanOverviewLambda7(
    private val activity: ObneVanActivity,
) : (String) -> Unit {

    override fun invoke(link: String) {
        // Opens the tapped link with the url opener, using the activity as context.
        activity.urlOpener.open(
            activity,
            link,
            true,
        )
    }
}
