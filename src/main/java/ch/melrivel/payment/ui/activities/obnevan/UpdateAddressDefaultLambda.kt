/*
 * Callback with no arguments that recomputes the obneVan's current address through
 * ObneVanActivity.applyOriginalAddress, then opens the address-updated screen. It uses the
 * captured original address, default-shipping flag, address list, shipping address and shared view
 * model.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import shared.Address
import shared.ObneVanDestinations
import shared.ObneVanDetails
import shared.ObneVanSharedViewModel

internal class UpdateAddressDefaultLambda(
    private val obneVan: ObneVanDetails,
    private val activity: ObneVanActivity,
    private val wasDefaultShippingAddress: Boolean,
    private val originalAddress: Address,
    private val sharedViewModel: ObneVanSharedViewModel,
    private val navController: NavHostController
) : Lambda<Any>(0), () -> Any {
    /**
     * The `as Address` cast throws ClassCastException if applyOriginalAddress returns anything
     * else, and in that case obneVan.address is left unchanged.
     */
    override fun invoke() = run {
        // The result replaces obneVan.address in place, in the same way as the save path.
        obneVan.address = ObneVanActivity.applyOriginalAddress(
            wasDefaultShippingAddress,
            originalAddress,
            obneVan.addresses,
            obneVan.address,
            obneVan.shippingAddress,
            sharedViewModel
        ) as Address
        // Navigation follows the write, so the address is already replaced before the next screen
        // is pushed.
        navController.navigate(
            ObneVanDestinations.Screens.addressUpdated.route
        )
        Unit
    }
}
