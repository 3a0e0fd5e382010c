package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Throws IllegalStateException when the destination has no parent graph, so it fits only
 * destinations nested in a NavGraph.
 */
@Composable
fun NavBackStackEntry.rememberParentEntry(
    navController: NavHostController
): NavBackStackEntry {
    // First, get the parent, which is the NavGraph for the current destination
    val parentId = destination.parent?.id
        ?: throw IllegalStateException("WalletId - can't get viewModel, NavGraph is null! This should never happen.")
    // Here we obtain the back stack entry of the parent NavGraph
    return remember {
        navController.getBackStackEntry(parentId)
    }
}
