/*
 * Callback with no arguments that pushes the address-updated route; UpdateAddressViewModelLambda
 * hands it to runOrConfirmDiscard.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import shared.ObneVanDestinations

internal class UpdateAddressNavigateLambda(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = run {
        navController.navigate(ObneVanDestinations.Screens.addressUpdated.route)
        Unit
    }
}
