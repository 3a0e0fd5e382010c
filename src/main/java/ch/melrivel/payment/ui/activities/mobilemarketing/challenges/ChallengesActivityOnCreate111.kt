/*
 * Wraps the navigation content in the shared scaffold container, building a new content object
 * with the same activity and message on each composition.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import shared.ContentContainer as ChallengeScaffold

internal class ChallengesActivityOnCreate111(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) {

    @Composable
    operator fun invoke() {
        ChallengeScaffold { ChallengesActivityOnCreate1111(activity, messageId)() }
    }
}
