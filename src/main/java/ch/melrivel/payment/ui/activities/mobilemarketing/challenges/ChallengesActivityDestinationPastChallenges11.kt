/*
 * Back action for the past challenges screen: invoking it pops the current entry off the
 * navigation stack.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ChallengesActivityDestinationPastChallenges11(private val navController: NavHostController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
