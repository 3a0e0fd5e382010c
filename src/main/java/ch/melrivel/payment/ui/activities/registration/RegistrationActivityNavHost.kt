/*
 * Creates a navigation controller, stores it on the activity, and hosts the registration graph
 * starting at the start route. A destination-change listener is bound to that controller's
 * lifetime. Back presses go to the activity's handler while the back stack holds any entry.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import shared.NavigationRoutes

@Composable
fun RegistrationActivityNavHost(activity: RegistrationActivity){

    // create navController
    activity.navController = rememberNavController()
    // Adds the listener once per navController and removes it when this leaves the composition.
    DisposableEffect(activity.navController) {
        // Keeping a local copy makes onDispose remove the listener from the same controller it was
        // added to, even if activity.navController is later reassigned.
        val navController = activity.navController
        val listener = NavigationChangeListener(activity)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    BackHandler(activity.navController.currentBackStack.value.size > 0, BackPressHandler(activity))

    NavHost(
        navController = activity.navController,
        startDestination = NavigationRoutes.START,
        builder = RegistrationNavGraph(activity)
    )
}
