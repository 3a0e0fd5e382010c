package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

/**
 * Closes [activity].
 *
 * @property activity [ChallengesActivity] containing the [androidx.compose.runtime.Composable] screen.
 */
internal class CloseActivityAction(private val activity: ChallengesActivity) : () -> Unit {

    /**
     * Used where leaving the challenges flow should close the whole activity.
     */
    override fun invoke() {
        activity.finish()
    }
}
