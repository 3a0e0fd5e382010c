/*
 * Hosts a Compose navigation graph for closing the account: a start screen, a success screen and
 * two failure screens. The start screen's confirm action calls the view model's closeAccount,
 * which reports its outcome through one of three callbacks, and each callback navigates to its own
 * route. The two failure routes carry a value (days to wait or balance) as a path segment, which
 * the matching destination reads back as a typed argument. The navController field is set during
 * composition, and the screen callbacks read it later.
 */
package ch.melrivel.payment.ui.activities.closeaccount

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import ch.melrivel.payment.R
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity
import common.openAppLink
import java.math.BigDecimal
import javax.inject.Inject
import o.AnalyticsService
import o.AppTheme
import o.CloseAccountViewModel
import o.ConnectService
import o.IntentFactory
import o.NavRoutes
import shared.BiometricService as PaymentInfoService
import o.setUpCloseAccountScreen
import o.setupDaysToWaitScreen
import o.setupFailedBalanceScreen
import o.setupSuccessScreen

class CloseAccountActivity : BaseActivity() {

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var biometricService: PaymentInfoService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used at two points on the success path: resetAccount runs when closing succeeds, and logout
     * runs when the user leaves the success screen.
     */
    @Inject
    lateinit var appResetService: ConnectService

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Set in CloseAccountNavHost during composition, so screen callbacks that read it can only
     * fire after setContent has composed the host.
     */
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                CloseAccountNavHost()
            }
        }
    }

    @Composable
    private fun CloseAccountNavHost() {
        // rememberNavController returns the same instance on each recomposition, so reassigning
        // the field stores the same controller again.
        navController = rememberNavController()
        // Registered once per controller and removed when it leaves composition, so each screen
        // change is tracked once.
        val controller = navController
        DisposableEffect(controller) {
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                analyticsService.trackScreen(destination.route)
            }
            controller.addOnDestinationChangedListener(listener)
            onDispose { controller.removeOnDestinationChangedListener(listener) }
        }
        // Only the close-account screen is reachable on start; the other three destinations are
        // reached only through the navigate calls in its confirm callbacks.
        NavHost(
            navController = navController,
            startDestination = NavRoutes.CloseAccount.route
        ) {
            destinationCloseAccount()
            destinationCloseAccountSuccess()
            destinationCloseAccountFailedOpenTransactions(navController)
            destinationCloseAccountFailedPositiveAccountBalance(navController)
        }
    }

    private fun NavGraphBuilder.destinationCloseAccount() {
        composable(
            route = NavRoutes.CloseAccount.route
        ) {
            // Inside a NavHost destination, viewModel() is scoped to this back stack entry, so the
            // same instance and state survive recomposition while the entry stays on the stack.
            val viewModel =
                viewModel<CloseAccountViewModel>(
                    factory = viewModelFactory
                )
            val state by viewModel.stateHolder.collectAsStateWithLifecycle()

            // On confirm, a success first resets the account and then shows the success screen. A
            // failure appends its value as a path segment: for example, a wait of 3 days navigates
            // to the days-to-wait route plus "/3", which fills the {closeAccountFailedDaysToWait}
            // placeholder.
            setUpCloseAccountScreen(
                state = state,
                onClickBack = { finish() },
                onClickCloseAccount = { viewModel.showCloseAccountDialog() },
                onClickInstructionLink = {
                    appLinkProcessorLazy.get().openLink(
                        this@CloseAccountActivity,
                        getString(R.string.pkapp_moreCloseAccount_link_instruction),
                        true
                    )
                },
                onClickConnections = {
                    appLinkProcessorLazy.get().openAppLink(
                        this@CloseAccountActivity,
                        AppLink.UOF_CONNECTIONS,
                        null,
                        false
                    )
                },
                onConfirmCloseAccount = {
                    viewModel.closeAccount(
                        onSuccess = {
                            appResetService.resetAccount()
                            navController.navigate(NavRoutes.CloseAccountSuccess.route)
                        },
                        onFailedDaysToWait = { daysToWait ->
                            navController.navigate("${NavRoutes.CloseAccountFailedDaysToWait.route}/$daysToWait")
                        },
                        onFailedBalance = { balance ->
                            navController.navigate("${NavRoutes.CloseAccountFailedBalance.route}/$balance")
                        }
                    )
                },
                onDismissDialog = { viewModel.dismissDialog() }
            )
        }
    }

    private fun NavGraphBuilder.destinationCloseAccountSuccess() {
        composable(
            route = NavRoutes.CloseAccountSuccess.route
        ) {
            setupSuccessScreen {
                // Logging out and finishing happen only when the user acts on the success screen,
                // not at the moment closing succeeds.
                appResetService.logout(0)
                finish()
            }
        }
    }

    /**
     * Declared with NavType.IntType, so the path segment is read back as an Int. The !! below
     * relies on the required placeholder being filled whenever this route is shown.
     */
    private fun NavGraphBuilder.destinationCloseAccountFailedOpenTransactions(navController: NavHostController) {
        composable(
            route = routeWithArgument(NavRoutes.CloseAccountFailedDaysToWait.route, "closeAccountFailedDaysToWait"),
            arguments = listOf(
                navArgument("closeAccountFailedDaysToWait") {
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            val daysToWaitArg = backStackEntry.arguments?.getInt("closeAccountFailedDaysToWait")!!
            // Back pops to the close-account screen underneath it; close ends the whole activity.
            setupDaysToWaitScreen(
                days = daysToWaitArg,
                onClickBack = { navController.popBackStack() },
                onClickClose = {
                    finish()
                }
            )
        }
    }

    /**
     * The balance travels as a string and is rebuilt with BigDecimal(String), which keeps its
     * exact decimal digits: a segment "12.50" becomes BigDecimal 12.50. A segment that is not a
     * plain number makes that constructor throw NumberFormatException.
     */
    private fun NavGraphBuilder.destinationCloseAccountFailedPositiveAccountBalance(navController: NavHostController) {
        composable(
            route = routeWithArgument(NavRoutes.CloseAccountFailedBalance.route, "closeAccountFailedBalance"),
            arguments = listOf(
                navArgument("closeAccountFailedBalance") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val balanceArg = backStackEntry.arguments?.getString("closeAccountFailedBalance")!!
            // Unloading money opens another activity without finishing this one, so returning from
            // it shows this failure screen again.
            setupFailedBalanceScreen(
                balance = BigDecimal(balanceArg),
                onClickBack = { navController.popBackStack() },
                onUnloadMoney = {
                    startSettingsActivity()
                }
            )
        }
    }

    /**
     * setClass replaces any component the factory intent carried, so this intent always targets
     * SettingsUnloadMoneyActivity.
     */
    private fun startSettingsActivity() {
        val intent = intentFactory.create()
        intent.setClass(this, SettingsUnloadMoneyActivity::class.java)
        startActivity(intent)
    }

    // Route pattern with a placeholder for a single navigation argument.
    private fun routeWithArgument(route: String, argument: String): String = "$route/{$argument}"
}
