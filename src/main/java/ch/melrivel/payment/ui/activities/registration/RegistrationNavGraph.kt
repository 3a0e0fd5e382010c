package ch.melrivel.payment.ui.activities.registration

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import shared.NavigationRoutes

/**
 * The registration steps: welcome, phone number, SMS code, new or existing account, attribute
 * check, the known customer's PIN and the found account, each registered by RegistrationActivity,
 * then the lock setup, which has no screen in the tree: arriving there, refreshState opens home.
 */
internal class RegistrationNavGraph(
    private val activity: RegistrationActivity
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val navController = activity.navController
        RegistrationActivity.destinationWelcome(activity, builder, navController)
        RegistrationActivity.destinationEnterPhoneNumber(activity, builder, navController)
        RegistrationActivity.destinationVerifyPhoneNumber(activity, builder, navController)
        RegistrationActivity.destinationRoutingSelect(activity, builder, navController)
        RegistrationActivity.destinationAttributeCheck(activity, builder, navController)
        RegistrationActivity.destinationReboardingEnterPin(activity, builder, navController)
        RegistrationActivity.destinationFinalReboarding(builder, navController)
        builder.composable(NavigationRoutes.lockSetup.route) {}
    }
}

/** Each step change lets the activity check whether registration is complete. */
internal class NavigationChangeListener(
    private val activity: RegistrationActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.refreshState()
    }
}

/** Back goes to the previous step; on the first step it leaves registration. */
internal class BackPressHandler(
    private val activity: RegistrationActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.navController.previousBackStackEntry == null) {
            activity.finish()
        } else {
            activity.navController.popBackStack()
        }
    }
}
