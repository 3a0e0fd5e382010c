package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

object ChallengeNavigation {
    /**
     * The store the challenges' destinations share: the entry of the graph [entry] stands in, so
     * the overview and the detail it opens see one shared view model.
     */
    @Composable
    fun withNavController(entry: NavBackStackEntry, navController: NavHostController): ViewModelStoreOwner =
        remember(entry) { navController.getBackStackEntry(entry.destination.parent!!.id) }
}
