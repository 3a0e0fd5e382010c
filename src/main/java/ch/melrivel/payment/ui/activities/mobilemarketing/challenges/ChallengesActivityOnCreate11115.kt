/*
 * Forwards every destination change to analytics with the destination's route, which is null for
 * destinations registered without a route.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class ChallengesActivityOnCreate11115(private val activity: ChallengesActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.analyticsService.trackScreen(destination.route)
    }
}
