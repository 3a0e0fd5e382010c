/*
 * Renders the tutorial intro screen with a fixed TutorialState(false): continue moves to the
 * second tutorial page, and back closes the activity. First, it requests the shared view model
 * from the entry returned by rememberParentEntry, using the activity's factory. A later
 * destination that resolves to the same entry reuses that instance.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import o.ContentView as SharedObneVanViewModel
import o.TutorialIntroScreen
import o.VisibilityListener as TutorialState
import o.rememberParentEntry

// Content of the tutorial intro destination.
internal class TutorialIntroComposable(private val navController: NavHostController, private val activity: ObneVanActivity) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val backStackEntry = navBackStackEntry.rememberParentEntry(navController = navController)
        // Creates the shared view model in the scope of the returned back stack entry.
        viewModel<SharedObneVanViewModel>(viewModelStoreOwner = backStackEntry, factory = activity.viewModelFactory)
        TutorialIntroScreen(
            uiState = TutorialState(false),
            onContinueClick = TutorialIntroOpen(navController),
            onBackClick = TutorialIntroFinish(activity),
        )
    }
}
