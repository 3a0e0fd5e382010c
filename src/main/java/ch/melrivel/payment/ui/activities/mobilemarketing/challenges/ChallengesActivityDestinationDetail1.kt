package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import common.ChallengesViewModel
import o.ChallengeNavigation
import o.ChallengeScreens

/**
 * Composable body of the challenge detail destination: the challenge the overview put into the
 * shared view model. Back returns to the overview, or closes the screen where the detail is the
 * first destination.
 */
internal class ChallengesActivityDestinationDetail1(
    private val navController: NavHostController,
    private val activity: ChallengesActivity,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val viewModel: ChallengesViewModel = viewModel(
            ChallengeNavigation.withNavController(navBackStackEntry, navController),
            factory = activity.viewModelFactory
        )
        val uiState by viewModel.cards.collectAsStateWithLifecycle()
        ChallengeScreens.DetailScreen(
            uiState,
            if (navController.previousBackStackEntry == null) CloseActivityAction(activity) else PopBackAction(navController)
        )
    }
}
