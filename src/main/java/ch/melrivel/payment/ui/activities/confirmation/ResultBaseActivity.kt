/*
 * Base activity for result screens that reads its launching intent's extras into a ResultViewModel
 * and wires the view model's navigation callbacks back to activity finishing and launching.
 * Subclasses call bindResultState and setupNavigation with the view model from resultViewModel();
 * setAnalyticsScreenName reports the screen only when the intent names one. The intent is the only
 * state these methods share, and every extra defaults to false or null when absent.
 */
package ch.melrivel.payment.ui.activities.confirmation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.paymentexplanation.PaymentExplanationOverlayActivity
import java.math.BigDecimal
import javax.inject.Inject
import shared.AnalyticsService
import shared.ResultViewModel

abstract class ResultBaseActivity : BaseActivity() {

	@Inject
	lateinit var analyticsService: AnalyticsService

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Composable
	fun resultViewModel(): ResultViewModel = viewModel(factory = viewModelFactory)

	fun bindResultState(api: ResultViewModel, isP2p: Boolean) {
		val intent: Intent = intent

		val confirmationType = confirmationType(intent, isP2p)

		api.setResultData(
			useSimplifiedNavigation = intent.getBooleanExtra("ResultActivityFirstTopUp", false),
			autoClose = intent.getBooleanExtra("ResultActivityExtraAutoClose", false) &&
				confirmationType != ConfirmationType.CONFIRMATION_TYPE_ERROR,
			isError = intent.getBooleanExtra("ResultActivityError", false),
			confirmationType = confirmationType,
			title = intent.getStringExtra("ResultActivityTitle"),
			subtitle = intent.getStringExtra("ResultActivitySubtitle"),
			text = intent.getStringExtra("ResultActivityBody"),
			amount = intent.getSerializableExtra("ResultActivityAmount") as BigDecimal?,
			buttonText = intent.getStringExtra("ResultActivityButton"),
			buttonHint = intent.getStringExtra("ResultActivityButtonHint"),
			buttonText2 = intent.getStringExtra("ResultActivityButton2"),
			buttonStartIntent = intent.buttonStartIntent()
		)
	}

	fun setAnalyticsScreenName(analytics: AnalyticsService) {
		val i = intent
		// Nothing is tracked when the screen name extra is absent or null.
		if (i.hasExtra("ResultActivityAnalyticsScreenName")) {
			i.getStringExtra("ResultActivityAnalyticsScreenName")?.let { screenName ->
				if (i.getBooleanExtra("ResultActivityAnalyticsInjectSuffix", false)) {
					analytics.trackScreenWithSuffix(screenName)
				} else {
					analytics.trackScreen(screenName)
				}
			}
		}
	}

	private fun Intent.buttonStartIntent(): Intent? {
		val buttonStartIntent = if (hasExtra("ResultActivityButtonStartActivityIntent")) {
			val buttonStartIntent = getParcelableExtra<Intent>("ResultActivityButtonStartActivityIntent")
			// The navigation flag is copied onto the button intent only when this intent carries
			// it, so the target's own value is otherwise left alone.
			if (hasExtra("NavigationBaseActivity.isNav")) {
				val isNav = getBooleanExtra("NavigationBaseActivity.isNav", false)
				buttonStartIntent?.putExtra("NavigationBaseActivity.isNav", isNav)
			}

			val newActivity = getBooleanExtra("ResultActivityStartNewActivity", false)
			// Unless a new activity is asked for, the target is brought forward and the activities
			// above it are cleared, rather than stacking a new copy.
			if (!newActivity && buttonStartIntent != null) {
				buttonStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
			}

			buttonStartIntent
		} else {
			null
		}

		return buttonStartIntent
	}

	/**
	 * The first true flag wins, in this order. An intent with both Warning and Neutral set gives
	 * WARNING. Error without ShowErrorReport gives CANCEL. With no flags set, the result is
	 * SUCCESS_P2P when isP2p is true and SUCCESS otherwise.
	 */
	private fun confirmationType(intent: Intent, isP2p: Boolean): ConfirmationType =
		when {
			intent.getBooleanExtra("ResultActivityError", false) -> when {
				intent.getBooleanExtra("ResultActivityShowErrorReport", false) -> ConfirmationType.CONFIRMATION_TYPE_ERROR
				else -> ConfirmationType.CONFIRMATION_TYPE_CANCEL
			}

			intent.getBooleanExtra("ResultActivityWarning", false) -> ConfirmationType.CONFIRMATION_TYPE_WARNING
			intent.getBooleanExtra("ResultActivityNeutral", false) -> ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_SUCCESS
			intent.getBooleanExtra("ResultActivityWarningTimeout", false) -> ConfirmationType.CONFIRMATION_TYPE_WARNING_TIMEOUT
			intent.getBooleanExtra("ResultActivityWarningPartialSuccess", false) -> ConfirmationType.CONFIRMATION_TYPE_WARNING_PARTIAL_SUCCESS
			intent.getBooleanExtra("ResultActivityDormantUser", false) -> ConfirmationType.CONFIRMATION_TYPE_DORMANT_USER

			isP2p -> ConfirmationType.CONFIRMATION_TYPE_SUCCESS_P2P

			else -> ConfirmationType.CONFIRMATION_TYPE_SUCCESS
		}

	fun setupNavigation(api: ResultViewModel, isPrimary: Boolean) {
		api.setNavigationActions(
			startLearnMore = { isNeutral ->
				openExplanationOverlay(this, isNeutral)
			},
			openNextActivity = { nextActivityIntent, isNeutral ->
				if (isPrimary && nextActivityIntent != null) {
					startActivity(nextActivityIntent)
					setResult(RESULT_OK)
					finishScreen(isNeutral, true)
				} else {
					setResult(if (isPrimary) RESULT_OK else RESULT_CANCELED)
					finishScreen(isNeutral, false)
				}
			}
		)
	}

	fun finishScreen(isNeutral: Boolean, finishTask: Boolean) {
		// Returning early when already finishing keeps a second call from finishing again or
		// replaying the exit animation.
		if (isFinishing) {
			return
		} else if (finishTask) {
			finish()
		} else {
			finishAndRemoveTask()
		}

		// Neutral screens keep the default transition. All others slide out to the bottom with no
		// enter animation.
		if (!isNeutral) {
			overridePendingTransition(0, R.anim.slide_out_bottom)
		}
	}

	companion object {
		@JvmStatic
		fun openExplanationOverlay(activity: ResultBaseActivity, isNeutral: Boolean) {
			// The overlay starts under request code 9, and this screen then closes through
			// finish().
			activity.startActivityForResult(
				Intent(activity, PaymentExplanationOverlayActivity::class.java),
				9
			)
			activity.finishScreen(isNeutral, true)
		}
	}
}
