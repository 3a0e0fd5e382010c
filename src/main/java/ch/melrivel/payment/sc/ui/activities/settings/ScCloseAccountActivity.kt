/*
 * Shows a Compose close-account screen and, when its button is pressed, sends the user to the
 * place that handles closing the account. onCreate hosts a single-destination NavHost whose screen
 * reads the view model's state and routes the button to closeAccount. closeAccount chooses one of
 * three outcomes from the injected configuration: hand off to dialHelper when no URL is
 * configured, open the store when the configured package can't handle it, or launch that app with
 * the configured URL. The result launcher is a field so that it is registered before the activity
 * starts, which registerForActivityResult requires.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.payment.ui.activities.base.BaseActivity
import common.openAppLink
import javax.inject.Inject
import shared.AppSwitchHelper
import shared.CloseAccountConfiguration
import o.CloseAccountScreen
import o.CloseAccountViewModel
import o.PresenterProvider
import o.NavRoutes
import common.EncryptedPreferencesManager
import o.SettingKey
import o.AppTheme as ScreenTheme

class ScCloseAccountActivity : BaseActivity() {

    @Inject
    lateinit var closeAccountConfiguration: CloseAccountConfiguration

    @Inject
    lateinit var dialHelper: PresenterProvider

    @Inject
    lateinit var appSwitchHelper: AppSwitchHelper

    @Inject
    lateinit var encryptedPreferencesManager: EncryptedPreferencesManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created during construction because registering after the activity reaches STARTED throws;
     * whatever result comes back is dropped by the empty callback.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenTheme {
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = NavRoutes.CloseAccount.route,
                    builder = { destinationCloseAccount(this) }
                )
            }
        }
    }

    private fun destinationCloseAccount(builder: NavGraphBuilder) {
        builder.composable(NavRoutes.CloseAccount.route) {
            // Inside a composable destination, viewModel() scopes the instance to the back stack
            // entry, so it survives recomposition and configuration changes.
            val closeAccountViewModel: CloseAccountViewModel = viewModel(factory = viewModelFactory)
            CloseAccountScreen(
                uiState = closeAccountViewModel.stateHolder.collectAsState().value,
                onBack = ::finish,
                onButtonClicked = { closeAccount(this@ScCloseAccountActivity) },
                onHereLinkClicked = {},
                onUofLinkClicked = { appLinkProcessor(this@ScCloseAccountActivity).openAppLink(this@ScCloseAccountActivity, AppLink.UOF_CONNECTIONS, null, false) },
                onConfirmCloseAccount = {},
                onDismiss = {}
            )
        }
    }

    private fun closeAccount(activity: ScCloseAccountActivity) {
        // An empty URL skips the app switch entirely and goes to the else branch.
        if (activity.closeAccountConfiguration.closeAccountUrl().isNotEmpty()) {
            // The target app cannot handle the request, so the helper takes over
            if (!activity.appSwitchHelper.canHandle(
                    activity,
                    activity.closeAccountConfiguration.appPackageName()
                )
            ) {
                activity.appSwitchHelper.openStore(activity)
            } else {

                // Any query already in the configured URL is kept, and new parameters are appended
                // after it.
                val builder = Uri.parse(activity.closeAccountConfiguration.closeAccountUrl())
                    .buildUpon()

                // The phone number is added only when the configuration lists msisdn; for example,
                // a URL ending in ?a=1 becomes ?a=1&msisdn=<stored number>, with the value
                // URL-encoded by appendQueryParameter.
                if (activity.closeAccountConfiguration.queryParameters().contains("msisdn")) {
                    with((activity as BaseActivity).encryptedPreferencesManager) {
                        builder.apply {
                            appendQueryParameter(
                                "msisdn",
                                get(SettingKey.PhoneNumber),
                            )
                        }
                    }
                }

                val uri = builder.build()

                // The intent from appSwitchHelper is started through the launcher, not
                // startActivity.
                activity.launcher.launch(activity.appSwitchHelper.createIntent(uri))
            }
        } else {
            // No close-account URL configured: fall back to the phone dialer
            activity.dialHelper.execute()
        }
    }

    /**
     * Fetches the processor from the activity's lazy holder each time a link is clicked.
     */
    private fun appLinkProcessor(activity: ScCloseAccountActivity) = activity.appLinkProcessorLazy.get()
}
