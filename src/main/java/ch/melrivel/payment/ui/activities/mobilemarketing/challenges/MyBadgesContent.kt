/*
 * Shows the "My badges" screen for one navigation destination: it gets the screen's view model
 * from the activity's factory, observes its UI state, and passes that state to the screen with two
 * callbacks. A badge tap logs analytics and writes the badge details into the same view model,
 * which the collected state then returns to the screen; the up action pops the back stack.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import common.MyBadgesScreen
import common.MyBadgesViewModel

/**
 * Content of the “My badges” [androidx.compose.runtime.Composable] screen of [
 * ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity].
 *
 * @property activity [ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity]
 * containing the [androidx.compose.runtime.Composable] screen.
 * @property navController [androidx.navigation.NavHostController] with which the app navigates.
 */
internal class MyBadgesContent(
    private val activity: ChallengesActivity,
    private val navController: NavHostController
) {

    /**
     * Runs on every recomposition, so both callback objects are created anew each time.
     */
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The instance is kept for the current ViewModelStoreOwner, so recompositions reuse it;
        // the factory is used only when none exists yet.
        val badgesViewModel: MyBadgesViewModel = viewModel(
            factory = activity.viewModelFactory
        )
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition.
        val badgeState by badgesViewModel.uiState.collectAsStateWithLifecycle()
        MyBadgesScreen(viewModel = badgesViewModel,
            badgeUiState = badgeState,
            onBadgeClicked = MyBadgesCallback(activity, badgesViewModel),
            onUpClicked = PopBackAction(navController)
        )
    }
}
