package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

/**
 * Outermost content lambda; provides window insets to everything below.
 */
internal class ChallengesActivityOnCreate11(
    private val activity: ChallengesActivity,
    private val messageId: String?,
) {

    @Composable
    operator fun invoke() {
        // Insets must be provided above the scaffold so it and the navigation host can read them.
        ProvideWindowInsets { ChallengesActivityOnCreate111(activity, messageId)() }
    }
}
