package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import o.PastChallengesScreens
import o.PastChallengesViewModel

/**
 * Composable body of the past challenges destination.
 */
internal class ChallengesActivityDestinationPastChallenges1(
    private val activity: ChallengesActivity,
    private val navController: NavHostController,
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1013509638, changed, -1, "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity.destinationPastChallenges.<anonymous> (ChallengesActivity.kt:235)")
        }
        val viewModelFactory = activity.viewModelFactory
        composer.startReplaceableGroup(1729797275)
        // Fails with a clear message when the composition has no ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.getCurrent(composer, 6)) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Scoped to the local store owner, not the back stack entry, so the instance can outlive
        // this destination.
        val viewModel: PastChallengesViewModel = ViewModelKt.viewModel(
            PastChallengesViewModel::class.java,
            owner,
            null,
            viewModelFactory,
            extras,
            composer,
            36936,
            0
        )
        composer.endReplaceableGroup()
        // Both the view model and its collected state are passed; the state is read once per
        // recomposition via value.
        PastChallengesScreens.PastChallengesScreen(
            viewModel,
            FlowExtKt.collectAsStateWithLifecycle(
                viewModel.uiState,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null,
                composer,
                8,
                7
            ).value,
            ChallengesActivityDestinationPastChallenges11(navController),
            composer,
            72
        )
        // Closes the trace section opened at the start of this body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
