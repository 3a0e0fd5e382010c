/*
 * Callback with no arguments that resets the address view model and then navigates to the
 * address-updated route. The reset always runs before the navigation call.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import shared.ObneVanDestinations
import o.AddressModel as UpdateAddressViewModel

internal class UpdateAddressResetLambda(
    private val viewModel: UpdateAddressViewModel,
    private val navController: NavHostController
) : Lambda<Any>(0), () -> Any {
    override fun invoke() = run {
        viewModel.reset()
        navController.navigate(ObneVanDestinations.Screens.addressUpdated.route)
        Unit
    }
}
