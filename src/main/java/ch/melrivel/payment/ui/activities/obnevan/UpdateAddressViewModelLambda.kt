/*
 * Callback with no arguments that gives runOrConfirmDiscard a navigation to the address-updated
 * route, so whether and when that navigation runs is left to the address view model.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import o.AddressModel as UpdateAddressViewModel

internal class UpdateAddressViewModelLambda(
    private val viewModel: UpdateAddressViewModel,
    private val navController: NavHostController
) : Lambda<Any>(0), () -> Any {
    override fun invoke() = run {
        viewModel
            .runOrConfirmDiscard(UpdateAddressNavigateLambda(navController))
        Unit
    }
}
