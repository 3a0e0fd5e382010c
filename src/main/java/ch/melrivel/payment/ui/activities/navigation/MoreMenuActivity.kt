/*
 * Shows a Compose more-menu screen and turns its user events into navigation, analytics tracking
 * and a data refresh. The activity gets its dependencies by field injection, registers itself with
 * the analytics service, then passes itself to MoreMenuActivityScreen. That function builds the
 * view model with the injected factory, renders its collected state, and gives the screen lambdas
 * that read the activity's injected fields.
 */
package ch.melrivel.payment.ui.activities.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import com.google.accompanist.insets.ProvideWindowInsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.AnalyticsService
import o.AppTheme
import o.IntentFactory
import o.MoreMenuEvents
import o.MoreMenuRegistry
import o.MoreMenuScreen
import o.MoreMenuViewModel
import o.NavigationTarget
import o.ScreenScaffold

class MoreMenuActivity : BaseActivity(), NavigationTarget {

    override val route get() = "/moreMenu"
    override val allowNavigateFromModulesAtTheBottom: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var moreMenuActivityRegistry: MoreMenuRegistry

    @Inject
    lateinit var intentFactory: IntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads a lateinit field, so injection must be finished by this point; if the field
        // is still unset, this line throws.
        analyticsService.setListener(this)

        // Content is drawn edge to edge behind the system bars, and the ProvideWindowInsets call
        // below passes the inset sizes to the layout.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                ProvideWindowInsets {
                    ScreenScaffold {
                        MoreMenuActivityScreen(this)
                    }
                }
            }
        }
    }
}

@Composable
internal fun MoreMenuActivityScreen(
    activity: MoreMenuActivity,
) {
    // The view model comes from the current ViewModelStoreOwner, so it survives recomposition, and
    // the injected factory builds it only once.
    val moreMenuViewModel = viewModel<MoreMenuViewModel>(factory = activity.viewModelFactory)
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // causes a recomposition.
    val state by moreMenuViewModel.stateSource.collectAsStateWithLifecycle()

    MoreMenuScreen(
        state,
        MoreMenuEvents(
            onBackPressed = {
                activity.finish()
                activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
            },
            onItemClicked = { item ->
                activity.analyticsService.trackEvent(item.analyticsLabel.buttonName)
                val intent = IntentFactory.createIntent()
                intent.setClass(activity, item.targetActivity)
                activity.startActivity(intent)
            },
            onWalletIdClicked = {
                val intent = IntentFactory.createIntent()
                intent.setClass(activity, activity.moreMenuActivityRegistry.helpClass)
                activity.startActivity(intent)
            },
            onBadgesAndChallengesClicked = {
                val intent = IntentFactory.createIntent()
                intent.setClass(activity, activity.moreMenuActivityRegistry.settingsClass)
                activity.startActivity(intent)
            },
            onScreenDisplayed = {
                // Start a new refresh only when none is currently running
                if (moreMenuViewModel.refreshJob == null || moreMenuViewModel.refreshJob?.isActive != true) {
                    // If a job is null or already finished, isActive is not true, so a new refresh
                    // starts. A job that is still running blocks duplicates when the screen is
                    // shown again.
                    moreMenuViewModel.refreshJob = moreMenuViewModel.scope.launch {
                        // The refresh runs in the view model's scope, not the composition's, so
                        // leaving composition does not cancel it.
                        moreMenuViewModel.loadAccountSummary()
                    }
                }
            }))
}
