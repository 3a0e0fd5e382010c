/*
 * Works like the email picker but for phone numbers. Phones, the default phone and the clear
 * callback come from the shared contact state. The chosen number, or null for manual entry, goes
 * into the current back stack entry's arguments under "phoneNumber". Navigation to the phone
 * number result route happens only after that.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ContactPicker
import app.ContactPickerStyle
import app.ContactViewModel
import app.PhoneFormatter
import app.Routes
import app.SharedViewModel
import app.resolveBackStackEntry

@Composable
internal fun DestinationPhoneNumberOverview(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    activity: ObneVanActivity
) {
    val viewModelStoreOwner = resolveBackStackEntry(backStackEntry, navController)
    val sharedViewModel = viewModel<SharedViewModel>(viewModelStoreOwner, factory = activity.viewModelFactory)
    // With no contact state nothing is composed, and the `!!` on phones below throws if that list
    // is missing.
    val contactState = sharedViewModel.contactState ?: return

    // This ContactViewModel uses the default store owner rather than the resolved one that holds
    // the shared view model.
    val viewModel = viewModel<ContactViewModel>(factory = activity.viewModelFactory)
    viewModel.loadPhones(contactState.defaultPhone, contactState.onPhoneCleared, contactState.phones!!.map { it }, style = ContactPickerStyle.Phone)
    val contactData by viewModel.uiState.collectAsStateWithLifecycle()

    ContactPicker(
        contactData = contactData,
        onCancel = {
            navController.navigate("${Routes.TutorialDescription.route}/false")
        },
        onSelect = { phoneNumber ->
            // Falls back to the default phone number when no listed one matches
            val selectedPhoneNumber = sharedViewModel.contactState?.phones?.firstOrNull { PhoneFormatter.format(it.number).orEmpty() == phoneNumber }
                ?: sharedViewModel.contactState?.defaultPhone
            navController.currentBackStackEntry?.arguments?.putParcelable(
                "phoneNumber", selectedPhoneNumber
            )
            navController.navigate(Routes.PhoneNumberResult.route)
        },
        onManuallyClick = {
            navController.currentBackStackEntry?.arguments?.putParcelable(
                "phoneNumber", null
            )
            navController.navigate(Routes.PhoneNumberResult.route)
        }
    )
}
