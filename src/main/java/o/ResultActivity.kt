/*
 * Shows a payment result screen in Compose and turns its user actions into activity results.
 * onCreate logs, sets the transition and analytics, draws edge to edge and hosts the screen inside
 * theme, insets and scaffold. The screen gets a ResultViewModel, binds its state, collects uiState
 * with the lifecycle, and wires close, retry, back and auto-return callbacks that set RESULT_OK or
 * RESULT_CANCELED before finishing.
 */
package o

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.confirmation.ResultBaseActivity
import com.google.accompanist.insets.ProvideWindowInsets
import shared.ResultViewModel

class ResultActivity : ResultBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.trackEvent("UI", "BaseResultActivity#onCreate")
        overridePendingTransition(R.anim.fade_in, R.anim.stay)
        setAnalyticsScreenName(analyticsService)
        // With decor fitting off, content draws behind the system bars, and ProvideWindowInsets
        // below supplies the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                ProvideWindowInsets {
                    ResultScaffold {
                        ResultActivityScreen()
                    }
                }
            }
        }
    }

    @Composable
    fun ResultActivityScreen() {
        val resultViewModel: ResultViewModel = resultViewModel()
        // Keyed on the view model, so the binding runs again only if recomposition yields a
        // different instance.
        LaunchedEffect(resultViewModel) { bindResultState(resultViewModel, false) }
        val show = resultViewModel.uiState.collectAsStateWithLifecycle().value
        val closeAction = { setupNavigation(resultViewModel, true) }
        val retryAction = { setupNavigation(resultViewModel, false) }
        val backAction =
            { isAutoClose: Boolean, isError: Boolean ->
                resultViewModel.handleResult(isAutoClose) {
                    setResult(if (isError) RESULT_CANCELED else RESULT_OK)
                    finishScreen(isAutoClose, false)
                }
            }

        // onGoBack hands registerPaymentStatus a callback that sets the result and finishes as an
        // auto-close, while resetGoBackTimer cancels the view model's job.
        ResultContent(
            state = show,
            callbacks =
                ResultCallbacks(
                    onCloseClicked = closeAction,
                    onRetryClicked = retryAction,
                    onBackHandled = backAction,
                ),
            onGoBack = {
                val result: (Boolean) -> Unit = { isError: Boolean ->
                    setResult(if (isError) RESULT_CANCELED else RESULT_OK)
                    finishScreen(true, false)
                }

                resultViewModel.registerPaymentStatus(lifecycleScope, result)
            },
            resetGoBackTimer = { resultViewModel.cancelJob() },
        )
    }
}
