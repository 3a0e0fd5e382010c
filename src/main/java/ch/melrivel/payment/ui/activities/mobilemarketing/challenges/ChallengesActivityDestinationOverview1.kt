package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import o.ChallengeCallbackViewModel
import o.ChallengeItemViewModel
import o.ChallengeNavigation
import o.ChallengeScreens
import o.ChallengesViewModel

/**
 * Composable body of the overview destination; it builds three view models, collects two state
 * flows and wires every screen callback to them.
 */
internal class ChallengesActivityDestinationOverview1(
    private val navController: NavHostController,
    private val activity: ChallengesActivity,
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(868459459, i, -1, "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity.destinationOverview.<anonymous> (ChallengesActivity.kt:95)")
        }
        val withNavController: ViewModelStoreOwner =
            ChallengeNavigation.withNavController(navBackStackEntry, navController, composer)

        // The overview view model is scoped to the navigation entry, the other two to the local store owner
        val viewModelFactory = activity.viewModelFactory
        // Each view model lookup sits in its own replaceable group so the composer can match its
        // remembered state by position across recompositions.
        composer.startReplaceableGroup(1729797275)
        val extras = if (withNavController is HasDefaultViewModelProviderFactory) {
            withNavController.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Scoped to the owner returned for this back stack entry, so it survives recomposition and
        // lives as long as that owner rather than the enclosing screen.
        val viewModel: ChallengesViewModel = ViewModelKt.viewModel(
            ChallengesViewModel::class.java,
            withNavController,
            null,
            viewModelFactory,
            extras,
            composer,
            36936,
            0
        )
        composer.endReplaceableGroup()

        val viewModelFactory2 = activity.viewModelFactory
        composer.startReplaceableGroup(1729797275)
        // Throws if no store owner is provided in the composition, naming the missing
        // LocalViewModelStoreOwner.
        val owner2 = checkNotNull(LocalViewModelStoreOwner.getCurrent(composer, 6)) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras2 = if (owner2 is HasDefaultViewModelProviderFactory) {
            owner2.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Same factory as above but scoped to the local store owner, so other destinations under
        // that owner receive the same instance.
        val viewModel2: ChallengeItemViewModel = ViewModelKt.viewModel(
            ChallengeItemViewModel::class.java,
            owner2,
            null,
            viewModelFactory2,
            extras2,
            composer,
            36936,
            0
        )
        composer.endReplaceableGroup()

        val viewModelFactory3 = activity.viewModelFactory
        composer.startReplaceableGroup(1729797275)
        val owner3 = checkNotNull(LocalViewModelStoreOwner.getCurrent(composer, 6)) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras3 = if (owner3 is HasDefaultViewModelProviderFactory) {
            owner3.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel3: ChallengeCallbackViewModel = ViewModelKt.viewModel(
            ChallengeCallbackViewModel::class.java,
            owner3,
            null,
            viewModelFactory3,
            extras3,
            composer,
            36936,
            0
        )
        composer.endReplaceableGroup()

        // Collection pauses while the lifecycle is below its default active state, so the screen
        // stops receiving overview updates in the background.
        val collectAsStateWithLifecycle =
            FlowExtKt.collectAsStateWithLifecycle(
                viewModel2.overviewState,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null,
                composer,
                8,
                7
            )
        val collectAsStateWithLifecycle2 =
            FlowExtKt.collectAsStateWithLifecycle(
                viewModel3.uiState,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null,
                composer,
                8,
                7
            )
        // Restarts whenever refreshKey changes; the previous effect coroutine is cancelled before
        // the new one runs.
        EffectsKt.LaunchedEffect(
            viewModel.refreshKey,
            ChallengesActivityDestinationOverviewEffect(
                viewModel,
                viewModel2,
                null
            ),
            composer,
            72
        )
        // Callbacks are passed positionally, so their order must match the OverviewScreen
        // parameter list exactly; swapping two with the same type still compiles.
        ChallengeScreens.OverviewScreen(
            collectAsStateWithLifecycle.value,
            collectAsStateWithLifecycle2.value,
            ChallengesActivityDestinationOverview12(activity, viewModel2),
            ChallengesActivityDestinationOverview13(viewModel2),
            ChallengesActivityDestinationOverview14(viewModel2),
            ChallengesActivityDestinationOverview15(viewModel2),
            ChallengesActivityDestinationOverview16(viewModel2),
            ChallengesActivityDestinationOverview17(viewModel, navController, activity),
            ChallengesActivityDestinationOverview18(activity, navController),
            ChallengesActivityDestinationOverview19(activity, navController),
            ChallengesActivityDestinationOverview110(activity),
            ChallengesActivityDestinationOverview111(viewModel2),
            ChallengesActivityDestinationOverview112(viewModel3),
            ChallengesActivityDestinationOverview113(viewModel3),
            ChallengesActivityDestinationOverview114(viewModel3),
            ChallengesActivityDestinationOverview115(viewModel3),
            ChallengesActivityDestinationOverview116(viewModel3),
            composer,
            8,
            0
        )
        // Must pair with traceEventStart above so trace sections stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
