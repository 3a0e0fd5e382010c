/*
 * Composable navigation destination that renders the phone-number entry screen. It gets an
 * EnterPhoneNumberViewModel from the activity's factory and passes that model's UI state to
 * EnterPhoneNumberContent. Each user event goes to one of three places: a view-model method, the
 * activity, or a small action object. Those action objects are built from the same view model and
 * navigation controller.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import o.EnterPhoneNumberContent
import o.EnterPhoneNumberViewModel

internal class EnterPhoneNumberDestination(
    private val activity: RegistrationActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // viewModel() scopes the instance to the current ViewModelStoreOwner, so later
        // recompositions reuse the same view model instead of creating a new one.
        val viewModel = viewModel<EnterPhoneNumberViewModel>(factory = activity.viewModelFactory)

        // Collection pauses while the lifecycle is below STARTED. The action objects are rebuilt
        // on every recomposition.
        EnterPhoneNumberContent(
            state = viewModel.uiState.collectAsStateWithLifecycle().value,
            onPhoneNumberChanged = viewModel::onPhoneNumberChanged,
            onCountryClicked = { activity.onCountryClicked() },
            onSubmit = EnterPhoneNumberSubmitAction(viewModel, navController),
            onBack = EnterPhoneNumberBackAction(navController),
            onDismissError = EnterPhoneNumberDismissErrorAction(viewModel)
        )
    }
}
