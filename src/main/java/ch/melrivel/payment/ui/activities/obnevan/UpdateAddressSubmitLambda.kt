/*
 * Submit callback that passes notifyChanged the shared addresses, the original address, the
 * obneVan's current address and a completion built from the same captured values. That
 * UpdateAddressSaveLambda later receives the resulting address and a validation flag, writes the
 * address onto obneVan and navigates.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import o.AddressRecord as Address
import shared.ObneVanDetails
import o.ContentView as ObneVanSharedViewModel
import o.AddressModel as UpdateAddressViewModel

/**
 * Submits the edited address, checking it against the shared addresses; an empty list is used when
 * the shared view model has no obneVan.
 */
internal class UpdateAddressSubmitLambda(
    private val viewModel: UpdateAddressViewModel,
    private val sharedViewModel: ObneVanSharedViewModel,
    private val originalAddress: Address,
    private val obneVan: ObneVanDetails,
    private val activity: ObneVanActivity,
    private val isDomicile: Boolean,
    private val wasDefaultShippingAddress: Boolean,
    private val navController: NavHostController
) : Lambda<Any>(0), () -> Any {
    override fun invoke() = run {
        viewModel
            .notifyChanged(
                sharedViewModel.obneVan?.addresses
                    ?: emptyList(),
                originalAddress,
                obneVan.address,
                UpdateAddressSaveLambda(
                    obneVan,
                    activity,
                    isDomicile,
                    wasDefaultShippingAddress,
                    originalAddress,
                    sharedViewModel,
                    navController
                )
            )
        Unit
    }
}
