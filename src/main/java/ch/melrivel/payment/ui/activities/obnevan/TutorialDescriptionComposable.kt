/*
 * Renders the tutorial description screen with a fixed TutorialState(false) and gives it callbacks
 * for continue, back and link taps. Before that, it requests the shared view model from the entry
 * returned by rememberParentEntry, using the activity's factory. Destinations that resolve to that
 * same entry get one shared instance.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import o.ContentView as SharedObneVanViewModel
import o.VisibilityListener as TutorialState
import o.TutorialDescriptionScreen
import o.rememberParentEntry

// Content of the tutorial description destination.
internal class TutorialDescriptionComposable(private val navController: NavHostController, private val activity: ObneVanActivity) {
    /**
     * Receives this destination's own back stack entry, which is used only to reach another entry
     * through rememberParentEntry.
     */
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val backStackEntry = navBackStackEntry.rememberParentEntry(navController = navController)
        // Creates the shared view model in the scope of the returned back stack entry.
        viewModel<SharedObneVanViewModel>(viewModelStoreOwner = backStackEntry, factory = activity.viewModelFactory)
        TutorialDescriptionScreen(
            uiState = TutorialState(false),
            onContinueClick = TutorialDescriptionOpen(navController),
            onBackClick = TutorialDescriptionPopBack(navController),
            onLinkClick = TutorialDescriptionNavigate(activity),
        )
    }
}
