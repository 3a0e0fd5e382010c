package ch.melrivel.payment.ui.activities.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ErrorViewModel
import app.VerificationError
import app.VerifyPhoneNumberError
import app.VerifyPhoneNumberUiState
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.payment.R
import common.PhoneNumberViewModel
import kotlinx.coroutines.launch
import o.ReboardingEnterPinViewModel
import shared.NavigationRoutes

/** The first step: what the app is, then on to the phone number. */
@Composable
fun WelcomeScreen(navHostController: NavHostController, activity: RegistrationActivity) {
    app.WelcomeScreen(
        onContinueClick = { navHostController.navigate(NavigationRoutes.enterPhone.route) },
        // The bank apps' addresses are not in the tree; the link leads nowhere yet.
        onBankLinkClicked = {},
    )
}

/**
 * The phone number step. It shares the destination's view model (same owner and class) and moves
 * on to the SMS code once the number is saved.
 */
@Composable
fun PhoneNumberScreen(onPhoneNumberChanged: (String) -> Unit, onTermsClick: () -> Unit) {
    val viewModel: PhoneNumberViewModel = viewModel()
    val navController = (LocalContext.current as RegistrationActivity).navController
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    o.EnterPhoneNumberScreen(
        uiState = state,
        onPhoneNumber = onPhoneNumberChanged,
        onLinkClick = onTermsClick,
        onContinueClicked = {
            scope.launch {
                viewModel.savePhoneNumberAndNavigate(viewModel.uiState.value.phoneNumber) {
                    navController.navigate(NavigationRoutes.verifyPhone.route)
                }
            }
        },
        onBackClicked = EnterPhoneNumberBackAction(navController),
        onDismissError = EnterPhoneNumberDismissErrorAction(viewModel),
    )
}

/**
 * The SMS code step: the code goes to the backend once all five digits are typed; a known number
 * leads to its PIN, an unknown one to the choice of a new or existing account.
 */
@Composable
fun VerifyPhoneNumberScreen(activity: RegistrationActivity, navHostController: NavHostController) {
    val viewModel: ErrorViewModel = viewModel(factory = activity.viewModelFactory)
    val state by viewModel.state.collectAsStateWithLifecycle()
    var code by rememberSaveable { mutableStateOf("") }
    val error = when (val e = state.error) {
        is VerificationError.BusinessError -> VerifyPhoneNumberError.IncorrectCode(e.message)
        is VerificationError.GeneralError -> VerifyPhoneNumberError.Text(e.throwable.message)
        is VerificationError.RequestError -> VerifyPhoneNumberError.Message(e.throwable.message)
        VerificationError.PinLocked -> VerifyPhoneNumberError.PinLocked
        VerificationError.PinReset -> VerifyPhoneNumberError.EnterSecurityPin
        VerificationError.MtanLimitExceeded -> VerifyPhoneNumberError.InvalidMtanLimitExceeded
        VerificationError.UserBanned -> VerifyPhoneNumberError.UserBanned
        null -> null
    }
    app.VerifyPhoneNumberScreen(
        uiState = VerifyPhoneNumberUiState(code, state.phoneNumber, state.typing, error),
        onVerifyPhoneNumber = {
            code = it
            if (it.length == 5) {
                viewModel.clearError()
                viewModel.verifyAccount({ result ->
                    navHostController.navigate(
                        if (result == AccountCheckResult.KNOWN) NavigationRoutes.reboardingPin.route
                        else NavigationRoutes.routingSelect.route
                    )
                }, it)
            }
        },
        onResend = viewModel::retry,
        onBack = { navHostController.popBackStack() },
        onEnterSecurityPinClicked = viewModel::clearError,
        onPinLockedClicked = viewModel::clearError,
        onUserIsBannedClicked = viewModel::clearError,
        onErrorDismiss = viewModel::clearError,
        onInvalidMtanLimitExceededClicked = viewModel::clearError,
        onGetErrorDismiss = viewModel::clearError,
    )
}

/**
 * A number without an account: a new account or a link to an existing one; both go through the
 * attribute check, which tells the two apart.
 */
@Composable
fun RoutingSelectScreen(activity: RegistrationActivity, navHostController: NavHostController) {
    o.RoutingSelectScreen(
        onLinkClick = {
            activity.appLinkProcessorLazy.get().openLink(activity, activity.getString(R.string.pkapp_helpAndContact_link_faq), false)
        },
        onCreateNewAccountClicked = { navHostController.navigate(NavigationRoutes.attributeCheck.route) },
        onConnectExistingAccountClicked = { navHostController.navigate(NavigationRoutes.attributeCheck.route) },
    )
}

/**
 * A known customer's PIN re-boards this device; then the found account. The other account
 * options are not offered here (showAdditionalAccountOptions stays off).
 */
@Composable
fun ReboardingEnterPinScreen(activity: RegistrationActivity, navHostController: NavHostController) {
    val viewModel: ReboardingEnterPinViewModel = viewModel(factory = activity.viewModelFactory)
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(state.reboarded) {
        if (state.reboarded) navHostController.navigate(NavigationRoutes.finalReboarding.route)
    }
    val onPinChanged = PinChangedHandler(viewModel)
    o.ReboardingEnterPinScreen(
        uiState = state,
        onPinChanged = { onPinChanged(this) },
        onForgottenPinClicked = ForgottenPinAction(viewModel),
        onCreateNewAccountClicked = {},
        onConnectWithAnotherNumberClicked = {},
        onContinueClicked = ReboardingPinStateAction(viewModel),
        onEnterSecurityPinClicked = EnterSecurityPinAction(viewModel),
        onCallSupportClicked = {
            viewModel.onDismiss()
            // The locked-PIN hotline, as the help and contact settings dial it.
            activity.startActivity(o.IntentFactory.createPhoneIntent(activity.getString(R.string.settings_button_phone_number)))
        },
        onDismiss = viewModel::onDismiss,
        onAccountLocked = viewModel::onDismiss,
        onSecurityEmailMissing = viewModel::onDismiss,
    )
}

/** The found account: continuing goes on to the lock setup, from which the activity opens home. */
@Composable
fun FinalReboardingScreen(navHostController: NavHostController) {
    o.FinalReboardingScreen(
        onContinueClicked = { navHostController.navigate(NavigationRoutes.lockSetup.route) }
    )
}
