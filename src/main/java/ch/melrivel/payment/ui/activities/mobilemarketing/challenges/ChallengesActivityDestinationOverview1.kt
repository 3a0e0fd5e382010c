/*
 * Renders the challenge overview destination: it resolves three view models from the activity's
 * factory, collects the overview state and the badge UI state, starts a loading effect, and passes
 * both states to the overview screen with a set of callback objects. Each callback wraps a view
 * model, the activity or the nav controller, so user actions go back into those objects rather
 * than into this class.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import common.BadgeRewardingViewModel
import common.ChallengesOverviewViewModel
import common.ChallengesViewModel
import o.ChallengeNavigation
import o.ChallengeScreens

internal class ChallengesActivityDestinationOverview1(
    private val navController: NavHostController,
    private val activity: ChallengesActivity,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val withNavController: ViewModelStoreOwner =
            ChallengeNavigation.withNavController(navBackStackEntry, navController)

        // The shared view model is scoped to the owner returned for this back stack entry, so it
        // lives as long as that owner rather than the enclosing screen.
        val viewModel: ChallengesViewModel = viewModel(withNavController, factory = activity.viewModelFactory)
        // The other two are scoped to the local store owner, so other destinations under that
        // owner receive the same instance.
        val viewModel2: ChallengesOverviewViewModel = viewModel(factory = activity.viewModelFactory)
        val viewModel3: BadgeRewardingViewModel = viewModel(factory = activity.viewModelFactory)

        // Both flows are collected only while the lifecycle is at least started, so the screen
        // keeps the last delivered values until collection resumes.
        val collectAsStateWithLifecycle = viewModel2.state.collectAsStateWithLifecycle()
        val collectAsStateWithLifecycle2 = viewModel3.uiState.collectAsStateWithLifecycle()
        // The effect restarts when refreshKey changes or the loader key is not equal to the
        // previous one; since a new OverviewLoader is built on each recomposition, its equality
        // decides whether a recomposition relaunches the load.
        LaunchedEffect(viewModel.refreshKey, OverviewLoader(viewModel, viewModel2))
        // Both state values are read here, so a change in either one recomposes this body and
        // rebuilds every callback object.
        ChallengeScreens.OverviewScreen(
            collectAsStateWithLifecycle.value,
            collectAsStateWithLifecycle2.value,
            DestinationOverviewLambda2(activity, viewModel2),
            DestinationOverviewLambda3(viewModel2),
            DestinationOverviewLambda4(viewModel2),
            DestinationOverviewLambda5(viewModel2),
            DestinationOverviewLambda6(viewModel2),
            DestinationOverviewLambda7(viewModel, navController, activity),
            DestinationOverviewLambda8(activity, navController),
            DestinationOverviewLambda9(activity, navController),
            CloseActivityAction(activity),
            ClearOverviewAction(viewModel2),
            ResetBadgeState(viewModel3),
            BadgeSizeSetter(viewModel3),
            BadgeRewardingOffsetSetter(viewModel3),
            SecondOffsetSetter(viewModel3),
            CenterBadgeOffsets(viewModel3),
        )
    }
}
