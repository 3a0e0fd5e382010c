/*
 * Suspend effect body that sends the navigation controller to the personal-info route whenever the
 * overview state requests it.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import shared.ObneVanDestination
import shared.ObneVanOverviewState

@Suppress("ClassName")
private class ObneVanOverviewLambda2(
    private val navController: NavHostController,
    private val uiState: State<ObneVanOverviewState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the effect runs, and this code never clears it. When
        // navigateToPersonalInfo is false, nothing happens.
        if (uiState.value.navigateToPersonalInfo) {
            navController.navigate(ObneVanDestination.PersonalInfo.route)
        }
    }
}
