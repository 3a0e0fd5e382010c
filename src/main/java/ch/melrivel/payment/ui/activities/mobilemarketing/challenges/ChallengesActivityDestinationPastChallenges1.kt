/*
 * Shows the past challenges destination: a view model from the activity's factory is passed to the
 * screen together with its collected UI state, and a back callback pops the navigation stack.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import common.PastChallengesViewModel
import o.PastChallengesScreen

internal class ChallengesActivityDestinationPastChallenges1(
    private val activity: ChallengesActivity,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val viewModel: PastChallengesViewModel = viewModel(factory = activity.viewModelFactory)
        PastChallengesScreen(
            viewModel,
            viewModel.uiState.collectAsStateWithLifecycle().value,
            ChallengesActivityDestinationPastChallenges11(navController),
        )
    }
}
