package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.Address
import app.AddressScreen
import app.AddressViewModel
import app.SharedViewModel
import app.resolveBackStackEntry

/**
 * Address update screen. Uses the shared MELRIVEL ID of the back stack entry and the address
 * handed over by the previous back stack entry under the "address" key.
 */
internal class AddressDestination(
    private val navController: NavHostController,
    private val activity: ObneVanActivity,
) {
    /**
     * Runs on every recomposition, so submit is called again each time with the same inputs.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The shared view model is scoped to the resolved back stack entry, so every destination
        // that resolves to the same owner sees one MELRIVEL ID instance.
        val viewModelStoreOwner = resolveBackStackEntry(entry, navController)
        val viewModelProviderFactory = activity.viewModelFactory
        // Owners without default extras get CreationExtras.Empty.
        val creationCallback2 = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        val creationExtras2 = if (creationCallback2 != null) {
            creationCallback2.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val sharedVm = viewModel<SharedViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            key = null,
            factory = viewModelProviderFactory,
            extras = creationExtras2
        )
        // Nothing is shown until the MELRIVEL ID has been loaded
        val ti = sharedVm.melrivelInfo ?: return
        // The address view model belongs to this screen's own owner, not the shared one, so its
        // state is dropped when the screen leaves the back stack.
        val current2 =
            LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val creationCallback =
            current2 as? HasDefaultViewModelProviderFactory
        val creationExtras = creationCallback?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        val addressViewModel = viewModel<AddressViewModel>(
            viewModelStoreOwner = current2,
            key = null,
            factory = viewModelProviderFactory,
            extras = creationExtras
        )
        // The address comes from the previous entry's arguments; it is null when that entry or the
        // key is absent.
        val addressFromBackStack =
            navController.previousBackStackEntry?.arguments?.getParcelable<Address>("address")
        // A flag is true only when the matching MELRIVEL ID address is non-null and equals the
        // handed-over address, so a null address never counts as a default.
        addressViewModel.submit(
            selectedAddress = addressFromBackStack,
            primaryDefault = ti?.address != null && addressFromBackStack == ti?.address,
            extraDefault =
                ti?.extraAddress != null && addressFromBackStack == ti?.extraAddress,
            obneVan = run {
                // Builds a new MELRIVEL ID from the handed-over address while keeping the existing
                // proxy and address.
                val createObneVan = ObneVanActivity.createObneVan(
                    address = addressFromBackStack,
                    existingProxy = ti?.proxy,
                    existingAddress = ti?.address
                )
                createObneVan
            }
        )
        // Collection stops while the lifecycle is below started.
        val properties =
            addressViewModel.getUiState().collectAsStateWithLifecycle()
        AddressScreen(properties.value,
            AddressCallback1(addressViewModel, navController),
            AddressCallback2(
                addressViewModel,
                sharedVm,
                addressFromBackStack,
                ti,
                activity,
                ti?.address != null && addressFromBackStack == ti?.address,
                ti?.extraAddress != null && addressFromBackStack == ti?.extraAddress,
                navController
            ),
            AddressCallback3(addressViewModel),
            AddressCallback4(addressViewModel),
            AddressCallback5(addressViewModel),
            AddressCallback6(addressViewModel, navController),
            AddressCallback7(addressViewModel),
            AddressCallback8(
                ti,
                activity,
                ti?.extraAddress != null && addressFromBackStack == ti?.extraAddress,
                addressFromBackStack,
                sharedVm,
                navController
            ),
            { addressViewModel.onNavigateBack() })
    }
}
