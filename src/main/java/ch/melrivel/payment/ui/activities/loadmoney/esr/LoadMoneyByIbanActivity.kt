/*
 * Runs a two-step Compose flow inside one activity. A NavHost starts on the payment route and can
 * push the email route. Each route builds its view model through the injected viewModelFactory,
 * renders that view model's state and passes UI callbacks back to it. One-off navigation signals
 * arrive as flows that are collected only while the activity is at least STARTED. The payment
 * screen's signal opens the email route, and the email screen's signal ends the activity with the
 * success intent from loadMoneyIntentHelper. Every destination change reports its route to
 * analyticsService.
 */
package ch.melrivel.payment.ui.activities.loadmoney.esr

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import o.AnalyticsService
import o.AppTheme
import app.LoadByIbanEvents as LoadByIbanActions
import o.TopUpCreditPaymentRoute as LoadByIbanDestination
import o.LoadByIbanScreen
import o.toUiState
import common.LoadMoneyIntentHelper
import o.LoadByIbanEmailEvents as QrBillEmailActions
import app.QrBillEmailScreen
import app.QrBillEmailViewModel
import o.StateLabelViewModel as QrBillViewModel
import o.ScreenScaffold as ScreenContainer
import ch.melrivel.payment.ui.activities.base.BaseActivity
import com.google.accompanist.insets.ProvideWindowInsets
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoadMoneyByIbanActivity : BaseActivity() {

    companion object {

        /**
         * This is the start destination, so its back action finishes the activity instead of
         * popping the back stack.
         */
        private fun NavGraphBuilder.destinationLoadIban(activity: LoadMoneyByIbanActivity, navController: NavController) {
            composable(route = LoadByIbanDestination.Payment.path) {
                val viewModel = viewModel<QrBillViewModel>(factory = activity.viewModelFactory)
                // The state is collected only while the lifecycle is active, and it is mapped
                // through toUiState on every recomposition.
                val state by viewModel.stateSource.collectAsStateWithLifecycle()

                LaunchedEffect(viewModel.screenEvents) {
                    // repeatOnLifecycle waits until the activity reaches STARTED. It cancels
                    // collection when the activity drops below that state and restarts it on
                    // return, so nothing is collected here while the activity is stopped.
                    activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                        viewModel.screenEvents
                            .collect { screen ->
                                when (screen) {
                                    // Only this value is acted on; every other screen value is
                                    // ignored.
                                    LoadByIbanDestinationActivityScreen.REQUEST_QR_BILL_VIA_EMAIL -> {
                                        // This pushes the email route on top of the payment route,
                                        // so the email screen's back action pops back to the
                                        // payment screen.
                                        navController.navigate(route = LoadByIbanDestination.PaymentEmail.path)
                                    }
                                    else -> {}
                                }
                            }
                    }
                }

                LoadByIbanScreen(uiState = state.toUiState(),
                    events = LoadByIbanActions(
                        onBackClicked = { activity.finish() },
                        onRequestQrBillViaEmailClicked = { viewModel.qrBillEmailRequestClicked() },
                    ),
                )
            }
        }

        /**
         * viewModel() scopes this view model to the email route's back stack entry, so it is
         * separate from the payment screen's view model.
         */
        private fun NavGraphBuilder.destinationLoadIbanEmail(activity: LoadMoneyByIbanActivity, navController: NavController) {
            composable(route = LoadByIbanDestination.PaymentEmail.path) {
                val viewModel = viewModel<QrBillEmailViewModel>(factory = activity.viewModelFactory)
                val state by viewModel.state.collectAsStateWithLifecycle()

                LaunchedEffect(viewModel.navigation) {
                    // Collection is launched in the effect's scope, so it is cancelled when this
                    // composable leaves composition or the effect key changes.
                    launch {
                        activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                            viewModel.navigation
                                .collect { screen ->
                                    when (screen) {
                                        // Only this value is handled. It leaves the activity
                                        // instead of navigating inside the graph.
                                        LoadByIbanDestinationActivityScreen.CONFIRMATION_EMAIL_SENT -> {
                                            activity.showEmailSentConfirmation()
                                        }
                                        else -> {}
                                    }
                                }
                        }
                    }
                }

                // The screen only reports the current email text. Every reaction to next, focus
                // loss, edits and dialog dismissal is left to the view model.
                QrBillEmailScreen(state = state,
                    actions = QrBillEmailActions(
                        onBackClicked = { navController.popBackStack() },
                        onSendQrBillClicked = { viewModel.onEmailNextClicked(email = it) },
                        onEmailLostFocus = { viewModel.onEmailFocusChanged(email = it) },
                        onEmailChanged = { viewModel.onEmailChanged(email = it) },
                        onDismissActionErrorDialog = { viewModel.onDismissActionErrorDialog() },
                    ),
                )
            }
        }
    }

    /**
     * Receives the route of each destination the nav controller moves to.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Supplies the intent that is started once the email has been sent.
     */
    @Inject
    lateinit var loadMoneyIntentHelper: LoadMoneyIntentHelper

    /**
     * Both destinations read this factory when they are first composed. Because it is lateinit,
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // region Activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                ProvideWindowInsets {
                    ScreenContainer {
                        // The controller is remembered across recompositions, so the back stack is
                        // kept. The listener effect below is keyed on this instance.
                        val navController = rememberNavController()
                        // One listener is registered per nav controller and removed when it leaves
                        // composition; route may be null for a destination without one.
                        DisposableEffect(navController) {
                            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                                analyticsService.trackScreen(screenName = destination.route)
                            }
                            navController.addOnDestinationChangedListener(listener)
                            onDispose { navController.removeOnDestinationChangedListener(listener) }
                        }

                        NavHost(
                            navController = navController,
                            startDestination = LoadByIbanDestination.Payment.path
                        ) {
                            // Both destinations share this activity and this controller, so they
                            // navigate within one back stack.
                            destinationLoadIban(activity = this@LoadMoneyByIbanActivity, navController = navController)
                            destinationLoadIbanEmail(activity = this@LoadMoneyByIbanActivity, navController = navController)
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region navigation

    private fun showEmailSentConfirmation() {
        // Calling finish() after starting the success intent removes this activity, so back from
        // the success screen does not return to the email form.
        startActivity(loadMoneyIntentHelper.createIbanLoadedSuccessIntent())
        finish()
    }
    // endregion
}
