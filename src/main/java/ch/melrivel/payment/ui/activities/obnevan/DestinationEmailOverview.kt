/*
 * Shows a contact picker for email addresses and passes the choice on to the email result route.
 * The contact state comes from a shared view model tied to the resolved store owner. A separate
 * ContactViewModel is loaded from that state, and its UI state feeds ContactPicker.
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
import app.Routes
import app.SharedViewModel
import app.resolveBackStackEntry

@Composable
internal fun DestinationEmailOverview(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    activity: ObneVanActivity
) {
    val viewModelStoreOwner = resolveBackStackEntry(backStackEntry, navController)
    val sharedViewModel = viewModel<SharedViewModel>(viewModelStoreOwner, factory = activity.viewModelFactory)
    // When no contact state exists, the composable returns at once and draws nothing.
    val contactState = sharedViewModel.contactState ?: return

    val viewModel = viewModel<ContactViewModel>(factory = activity.viewModelFactory)
    // The `!!` throws if the contact state has no email list.
    viewModel.loadEmails(contactState.onEmailSelected, contactState.emails!!.map { it }, style = ContactPickerStyle.Email)
    val contactData by viewModel.uiState.collectAsStateWithLifecycle()

    // The cancel action sends false in the tutorial route, where TutorialDescriptionOnClick sends
    // true.
    ContactPicker(
        contactData = contactData,
        onCancel = {
            navController.navigate("${Routes.TutorialDescription.route}/false")
        },
        onSelect = { email ->
            val selectedEmail = sharedViewModel.contactState?.emails?.firstOrNull { it.address == email }
            navController.currentBackStackEntry?.arguments?.putParcelable(
                "email", selectedEmail
            )
            navController.navigate(Routes.EmailResult.route)
        },
        onManuallyClick = {
            navController.currentBackStackEntry?.arguments?.putParcelable(
                "email", null
            )
            navController.navigate(Routes.EmailResult.route)
        }
    )
}
