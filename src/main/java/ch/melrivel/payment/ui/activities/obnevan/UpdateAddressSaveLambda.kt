package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import o.AddressRecord as Address
import shared.ObneVanDestinations
import shared.ObneVanDetails
import o.ContentView as ObneVanSharedViewModel

/**
 * Completion run after submit: it writes the resulting address back onto obneVan, then navigates
 * to the address-updated screen.
 */
internal class UpdateAddressSaveLambda(
    private val obneVan: ObneVanDetails,
    private val activity: ObneVanActivity,
    private val isDomicile: Boolean,
    private val wasDefaultShippingAddress: Boolean,
    private val originalAddress: Address,
    private val sharedViewModel: ObneVanSharedViewModel,
    private val navController: NavHostController
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(addressLine1: Any?, wasAddressValidated: Any?) = run {
        addressLine1 as Address
        wasAddressValidated as Boolean
        // The result replaces obneVan.address in place, so anyone holding the same ObneVanDetails
        // sees the change.
        obneVan.address = ObneVanActivity.applyAddressChange(
            activity,
            isDomicile,
            wasDefaultShippingAddress,
            wasAddressValidated,
            originalAddress,
            addressLine1,
            obneVan.addresses,
            obneVan.address,
            obneVan.shippingAddress,
            sharedViewModel
        ) as Address
        navController.navigate(
            ObneVanDestinations.Screens.addressUpdated.route
        )
        Unit
    }
}
