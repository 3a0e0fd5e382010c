/*
 * Opens a tapped link URL through the activity's lazily obtained link processor, passing the
 * activity and a true flag.
 */
package ch.melrivel.payment.ui.activities.obnevan


internal class TutorialDescriptionNavigate(private val activity: ObneVanActivity) : Function1<String, Unit> {
    override fun invoke(url: String) {
        activity.appLinkProcessorLazy.get().openLink(
            activity,
            url,
            true,
        )
        return
    }
}
