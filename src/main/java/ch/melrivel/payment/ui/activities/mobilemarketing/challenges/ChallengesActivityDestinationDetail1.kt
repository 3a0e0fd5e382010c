package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import common.ChallengeDetailViewModel
import common.ChallengesViewModel
import o.ChallengeNavigation
import o.ChallengeScreens

/**
 * Composable body of the challenge detail destination: the challenge the overview put into the
 * shared view model, or the one of the message the screen was opened with. Back returns to the overview, or closes the screen where the detail is the
 * first destination.
 */
internal class ChallengesActivityDestinationDetail1(
    private val navController: NavHostController,
    private val activity: ChallengesActivity,
    private val messageId: String?,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val viewModel: ChallengesViewModel = viewModel(
            ChallengeNavigation.withNavController(navBackStackEntry, navController),
            factory = activity.viewModelFactory
        )
        val detailViewModel: ChallengeDetailViewModel = viewModel(factory = activity.viewModelFactory)
        if (messageId != null) {
            LaunchedEffect(messageId) { detailViewModel.load(messageId) }
        }
        val uiState by (if (messageId == null) viewModel.cards else detailViewModel.uiState).collectAsStateWithLifecycle()
        ChallengeScreens.DetailScreen(
            uiState,
            if (navController.previousBackStackEntry == null) CloseActivityAction(activity) else PopBackAction(navController)
        )
    }
}
