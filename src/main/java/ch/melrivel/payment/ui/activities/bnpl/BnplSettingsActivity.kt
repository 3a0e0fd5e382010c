/*
 * Shows a settings screen built with Compose, reached by the "/payLater" route. onCreate lets
 * content draw behind the system bars, then nests the screen inside the theme, the insets provider
 * and the scaffold. The screen gets its view model from the injected factory, observes its state,
 * and routes each user action either to the view model or back to this activity.
 */
package ch.melrivel.payment.ui.activities.bnpl

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import com.google.accompanist.insets.ProvideWindowInsets
import common.AnalyticsService
import app.BnplSettingsEvents as BnplSettingsActions
import common.BnplSettingsViewModel
import o.AppTheme as BnplTheme
import o.BnplSettingsScreen as BnplSettingsContent
import o.ScreenScaffold as BnplContainer
import common.RouteProvider
import javax.inject.Inject

class BnplSettingsActivity : NavigationBaseActivity(), RouteProvider {

    override val defaultRoute = "/payLater"
    override fun shouldHandleBack(): Boolean = true

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so ProvideWindowInsets must wrap it for inner
        // composables to read inset sizes.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            BnplTheme {
                ProvideWindowInsets {
                    BnplContainer {
                        BnplActivityScreen()
                    }
                }
            }
        }
    }

    @Composable
    private fun BnplActivityScreen() {
        // The instance lives in the activity's ViewModelStore and survives configuration changes;
        // viewModelFactory must be injected before the first composition.
        val viewModel: BnplSettingsViewModel = viewModel(factory = viewModelFactory)
        // Collection pauses while the activity is below STARTED, so the screen gets no updates in
        // the background.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Callbacks in order: close, toggle, refresh, open link
        BnplSettingsContent(
            state,
            BnplSettingsActions(
                { finish() },
                { newChecked -> viewModel.updatePreferences(newChecked) },
                { viewModel.refresh() },
                { url -> handleAppLinkWithConfirmation(url) }
            )
        )
    }
}
