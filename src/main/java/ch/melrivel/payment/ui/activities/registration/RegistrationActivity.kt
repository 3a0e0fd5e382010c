/*
 * Hosts the registration flow as a Compose navigation graph and sends the user to the home screen
 * once registration is finished. onCreate draws the content edge to edge inside AppTheme and hands
 * this activity to RegistrationActivityContent. Each companion function registers one route on a
 * NavGraphBuilder and binds its screen to the given NavHostController. Screens reach injected
 * members such as viewModelFactory and appLinkProcessor through the activity reference.
 * navController is lateinit, so it must be assigned before refreshState runs; otherwise reading it
 * throws UninitializedPropertyAccessException.
 */
package ch.melrivel.payment.ui.activities.registration

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import common.AnalyticsService
import o.AppTheme
import common.AttestationActivityPresenterProvider
import common.AttributeCheckScreen
import shared.NavigationRoutes as Completion
import common.LockManager
import common.PermissionChecker
import common.PhoneNumberViewModel
import common.PreferenceKeys
import common.RegistrationErrorHandler
import common.RegistrationViewModel
import javax.inject.Inject

class RegistrationActivity : BaseActivity(), RegistrationErrorHandler {

    /**
     * Factory that the enter-phone and attribute-check routes pass to viewModel() to build
     * PhoneNumberViewModel and RegistrationViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permission: PermissionChecker

    @Inject
    lateinit var dialHelper: AttestationActivityPresenterProvider

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Read only by refreshState: isEnabled is one of the three conditions for leaving to the home
     * screen.
     */
    @Inject
    lateinit var lockManager: LockManager

    /**
     * Shared between refreshState and the route functions; it stays unset until some caller
     * assigns it.
     */
    lateinit var navController: NavHostController

    /**
     * Calls get() on appLinkProcessorLazy at each access instead of storing the result; the
     * enter-phone route uses it for the terms link.
     */
    private val appLinkProcessor
        get() = appLinkProcessorLazy.get()

    override val screenName: String
        get() = "/onboarding/rightApp"

    override val isOnboardingFlow: Boolean
        get() = true

    /**
     * The open dialog is dismissed and the module error shown in its place (handleModuleError):
     * its positive button runs the show-more action, its negative one the contact-support action.
     * A null action just closes the dialog.
     */
    override fun onModuleError(module: ModuleError?, showMore: Runnable?, showContactSupport: Runnable?) {
        dismissCurrentDialog()
        handleModuleError(module, showMore, showContactSupport)
    }

    /**
     * All three conditions must hold. The route check uses contains, so a lock-setup route that
     * carries arguments still matches. This activity then finishes, so it does not stay beneath the
     * home screen.
     */
    override fun refreshState() {
        // Once the lock is set up and registration is done, continue straight to the home screen.
        if (navController.currentDestination?.route?.contains(Completion.lockSetup.route) == true && lockManager.isEnabled && encryptedPreferencesManager.get(PreferenceKeys.Registration.registrationDone)) {
            // An explicit Intent with only the target class set, so HomeActivity opens without
            // extras or flags.
            val intent = Intent()
            intent.setClass(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
            // Called right after startActivity and finish so the switch to HomeActivity uses
            // R.anim.stay and R.anim.fade_out instead of the default transition.
            overridePendingTransition(R.anim.stay, R.anim.fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With false, the layout draws behind the status and navigation bars, so the composables
        // must handle the window insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AppTheme {
                // This activity is passed down so the flow's screens can use its injected members
                // and its error handling.
                RegistrationActivityContent(activity = this)
            }
        }
    }

    companion object {

        @JvmStatic
        fun destinationVerifyPhoneNumber(
            activity: RegistrationActivity,
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.verifyPhone.route) {
                VerifyPhoneNumberScreen(
                    activity = activity,
                    navHostController = navController,
                )
            }
        }

        @JvmStatic
        fun destinationWelcome(
            activity: RegistrationActivity,
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.welcome.route) {
                WelcomeScreen(
                    navHostController = navController,
                    activity = activity,
                )
            }
        }

        @JvmStatic
        fun destinationEnterPhoneNumber(
            activity: RegistrationActivity,
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.enterPhone.route) {
                // Inside a navigation destination, viewModel() scopes the instance to that back
                // stack entry, so each visit to the route that adds a new entry gets a fresh view
                // model.
                val phoneNumberViewModel: PhoneNumberViewModel =
                    viewModel(factory = activity.viewModelFactory)

                // The terms click opens the link text from R.string.pkapp_routingNumber_link_gtcs
                // through appLinkProcessor, with this activity as context.
                PhoneNumberScreen(
                    onPhoneNumberChanged = phoneNumberViewModel::onPhoneNumberChanged,
                    onTermsClick = {
                        activity.appLinkProcessor.openLink(
                            activity,
                            activity.getString(R.string.pkapp_routingNumber_link_gtcs),
                            true
                        )
                    },
                )
            }
        }

        @JvmStatic
        fun destinationAttributeCheck(
            activity: RegistrationActivity,
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.attributeCheck.route) {
                val registrationViewModel: RegistrationViewModel =
                    viewModel(factory = activity.viewModelFactory)

                // Collects the state flow only while the lifecycle is at least STARTED, and
                // recomposes the screen on each new value.
                val state by registrationViewModel.state.collectAsStateWithLifecycle()

                AttributeCheckScreen(
                    state = state,
                    onPersonalDetailUpdated = registrationViewModel::onPersonalDetailUpdated,
                    onContinue = {
                        registrationViewModel.confirmPersonalDetail(
                            {
                                navController.navigate(Completion.finalReboarding.route)
                            },
                            {
                                // The second callback opens OnboardingIntroActivity without
                                // finishing this activity, so this activity stays beneath it on
                                // the task's back stack.
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        OnboardingIntroActivity::class.java
                                    )
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_right_complete,
                                    R.anim.slide_out_left_complete
                                )
                            },
                        )
                    },
                    onBack = {
                        navController.popBackStack()
                    },
                    onDismiss = registrationViewModel::onDismissError,
                )
            }
        }

        @JvmStatic
        fun destinationRoutingSelect(
            activity: RegistrationActivity,
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.routingSelect.route) {
                RoutingSelectScreen(activity = activity, navHostController = navController)
            }
        }

        @JvmStatic
        fun destinationReboardingEnterPin(
            activity: RegistrationActivity,
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.reboardingPin.route) {
                ReboardingEnterPinScreen(activity = activity, navHostController = navController)
            }
        }

        /**
         * Takes no activity, unlike the other route functions, because FinalReboardingScreen only
         * needs the nav controller.
         */
        @JvmStatic
        fun destinationFinalReboarding(
            navGraphBuilder: NavGraphBuilder,
            navController: NavHostController,
        ) {
            navGraphBuilder.composable(route = Completion.finalReboarding.route) {
                FinalReboardingScreen(navHostController = navController)
            }
        }
    }
}
