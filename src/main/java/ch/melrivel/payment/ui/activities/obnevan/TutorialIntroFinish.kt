/*
 * Finishes the activity, and the intro screen uses it as its back callback.
 */
package ch.melrivel.payment.ui.activities.obnevan


internal class TutorialIntroFinish(private val activity: ObneVanActivity) : Function0<Unit> {
    override fun invoke(): Unit = activity.finish()
}
