package ch.melrivel.payment.ui.activities.registration

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import shared.NavigationRoutes

@Composable
fun RegistrationActivityNavHost(activity: RegistrationActivity){

    // create navController
    activity.navController = rememberNavController()
    // Runs on each recomposition, so another listener is added every time this recomposes.
    activity.navController.addOnDestinationChangedListener(NavigationChangeListener(activity))

    // Back handling is enabled only while the back stack holds at least one entry.
    BackHandler(activity.navController.currentBackStack.value.size > 0, BackPressHandler(activity))

    NavHost(
        navController = activity.navController,
        startDestination = NavigationRoutes.START,
        builder = RegistrationNavGraph(activity)
    )
}
