/*
 * Runs the payment flow as one activity that hosts a Compose navigation graph. onCreate ties the
 * view model to the lifecycle and sets the content. The screen composable collects the payment and
 * merchant state, picks a background colour from the confirmation type, and builds a NavHost whose
 * routes are registered through companion helpers. Those helpers take the activity and view model
 * as arguments and turn button presses into view model calls, navigation or closing with a result.
 * navController is assigned during composition, so the helpers that navigate need the screen to
 * have been composed first.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ch.melrivel.payment.R
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.payment.injection.GenericSavedStateViewModelFactory
import ch.melrivel.payment.injection.PaymentViewModelFactory
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import ch.melrivel.payment.ui.activities.payment.flow.screens.CloseResult
import common.AnalyticsService
import common.AssetImageLoader
import common.ConfirmationColor
import common.ImageLoaderFactory
import common.IntentHelper
import common.Logger
import common.MerchantDetailsUiState
import o.PayLaterRegistrationViewModel
import common.PayLaterSummaryViewModel
import common.PaymentActivityTheme
import common.PaymentBackground
import common.PaymentBroadcastListener
import common.PaymentButtons
import common.PaymentDestination
import common.PaymentUiState
import common.PaymentViewModel
import common.TwoFactorAuthenticationHelper
import java.math.BigDecimal
import javax.inject.Inject

class PaymentActivity : BaseActivity(), PaymentBroadcastListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var paymentVewModelFactory: PaymentViewModelFactory

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var twoFactorAuthenticationHelper: TwoFactorAuthenticationHelper

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Created lazily on first read through a saved-state factory that wraps the injected payment
     * factory, so paymentVewModelFactory must be set before viewModel is first read.
     */
    private val viewModel: PaymentViewModel by viewModels {
        GenericSavedStateViewModelFactory(paymentVewModelFactory, this)
    }

    /**
     * Assigned on every composition of PaymentActivityScreen; primaryClick and popToPayment read
     * it, and a read before the first composition throws UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavHostController

    override val screenName: String = "/payment"
    /**
     * Both pay-later view models come from the injected factory and are scoped to this activity,
     * so they survive moves between routes of the graph.
     */
    internal val payLaterRegistrationViewModel: PayLaterRegistrationViewModel by viewModels { viewModelFactory }
    internal val payLaterSummaryViewModel: PayLaterSummaryViewModel by viewModels { viewModelFactory }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.info("UI", "PaymentActivity#onCreate")
        // The new activity fades in while the previous one stays in place.
        overridePendingTransition(R.anim.fade_in, R.anim.stay)

        // Lets the content draw behind the system bars, so the composables handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Hands the activity to the view model as its lifecycle owner before any content is
        // composed.
        viewModel.observeLifecycle(this)

        setContent {
            PaymentActivityTheme {
                PaymentActivityScreen(
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onDestroy() {
        // The view model is told first, while the activity is still fully alive, and only then
        // does super.onDestroy run.
        viewModel.onActivityDestroyed()
        super.onDestroy()
    }

    override fun isPaymentFlow(): Boolean {
        return true
    }

    override fun onPaymentBroadcast(dto: PaymentBroadcastDTO) {
        // no-op
    }

    @Composable
    internal fun PaymentActivityScreen(
        viewModel: PaymentViewModel,
    ) {
        // A loader is requested each time this composable runs, then passed to the Payment and
        // PayLaterSummary routes.
        val imageLoader = imageLoaderFactory.create(this)
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val merchantDetailsUiState by viewModel.merchantDetailsUiState.collectAsStateWithLifecycle()

        val uiConfig = uiState.isProgressVisible()
        // If paymentInfo or its details are null, the neutral progressing type is used, and
        // ConfirmationColor turns it into the background colour.
        val confirmationType = uiState.paymentInfo?.details?.confirmationType ?: ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING

        PaymentBackground(
            uiConfig,
            ConfirmationColor.from(confirmationType).color(),
        ) {
            val navHostController = rememberNavController()
            // Kept on the activity so the companion helpers can navigate from click handlers
            // outside composition.
            navController = navHostController

            NavHost(
                navController = navController,
                startDestination = PaymentDestination.Payment.route,
            ) {
                PaymentActivity.destinationPayment(this@PaymentActivity, this, uiState, merchantDetailsUiState, imageLoader)
                // Before any payment details arrive, the amount is BigDecimal.ZERO, and that is
                // the value the registration route receives.
                val amount = uiState.paymentInfo?.details?.amount ?: BigDecimal.ZERO
                PaymentActivity.destinationPayLaterRegistration(this@PaymentActivity, this, amount)
                PaymentActivity.destinationPayLaterSummary(this@PaymentActivity, this, merchantDetailsUiState, imageLoader)
            }
        }
    }

    companion object {

        /**
         * For ConfirmWithPayLater with confirmed true, the flag payLaterRegistrationRequired
         * decides: true navigates to the registration route and returns without confirming, while
         * false or null calls confirm(true). With confirmed false, confirm(false) is called
         * whatever the flag is.
         */
        @JvmStatic
        fun primaryClick(
            activity: PaymentActivity,
            wrapper: PaymentButtons,
            message: PaymentViewModel,
            confirmed: Boolean,
        ) {
            when (wrapper) {
                PaymentButtons.Confirm -> message.confirm(confirmed)
                PaymentButtons.ConfirmWithPayLater -> if (confirmed) {
                    // Reads the state value at click time rather than the value captured in
                    // composition.
                    val uiState = message.uiState.value
                    if (uiState.paymentInfo?.details?.payLaterRegistrationRequired == true) {
                        // pay later registration comes before the confirmation
                        activity.navController.navigate(PaymentDestination.PayLaterRegistration.route)
                        return
                    }
                    message.confirm(true)
                } else {
                    message.confirm(false)
                }
                is PaymentButtons.Dismiss -> message.dismiss()
                is PaymentButtons.OpenLink -> {
                    // The link is opened in a custom tab first, and then the view model is told
                    // the link was opened.
                    activity.customTabController.open(Uri.parse(wrapper.url))
                    message.onLinkOpened()
                }
                PaymentButtons.Retry -> message.retry()
                PaymentButtons.AcceptDecline -> message.accept()
                // NoButtons only logs a warning, and any variant not listed falls to the else
                // branch and does nothing.
                PaymentButtons.NoButtons -> Logger.warn(
                    "UI",
                    "Primary click was made for NoButtons but is not supported!"
                )
                else -> Unit
            }
        }

        /**
         * Only AcceptDecline (decline) and OpenLink (dismiss) have a secondary action; any other
         * button logs a warning with its class name.
         */
        @JvmStatic
        fun secondaryClick(
            wrapper: PaymentButtons,
            message: PaymentViewModel,
        ) {
            when (wrapper) {
                PaymentButtons.AcceptDecline -> message.decline()
                is PaymentButtons.OpenLink -> message.dismiss()
                else -> Logger.warn(
                    "UI",
                    "Secondary click was made for ${wrapper::class} but is not supported!"
                )
            }
        }

        @JvmStatic
        fun closeWith(
            activity: PaymentActivity,
            result: CloseResult,
            message: PaymentViewModel,
        ) {
            // The when is used as an expression without an else, so every CloseResult value needs
            // a branch here.
            val resultCode = when (result) {
                CloseResult.OK -> Activity.RESULT_OK
                CloseResult.CANCELED -> Activity.RESULT_CANCELED
            }
            // finish() sets isFinishing, so a second call skips onClose, setResult and finish. If
            // the activity is already finishing for another reason, onClose is not called at all.
            if (!activity.isFinishing) {
                message.onClose()
                activity.setResult(resultCode)
                activity.finish()
                // Applied after finish so the leaving activity slides out to the bottom.
                activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
            }
        }

        @JvmStatic
        fun popToPayment(activity: PaymentActivity) {
            // With inclusive false, the Payment route stays and every route stacked above it, such
            // as registration or summary, is removed.
            activity.navController.popBackStack(PaymentDestination.Payment.route, inclusive = false)
        }

        /**
         * The route content captures the uiState and merchant state passed in when the graph
         * builder ran.
         */
        @JvmStatic
        fun destinationPayment(
            activity: PaymentActivity,
            builder: NavGraphBuilder,
            window: PaymentUiState,
            state: MerchantDetailsUiState,
            res: AssetImageLoader,
        ) {
            builder.composable(PaymentDestination.Payment.route) {
                PaymentActivityDestinationPayment(activity, window, state, res)
            }
        }

        @JvmStatic
        fun destinationPayLaterSummary(
            activity: PaymentActivity,
            builder: NavGraphBuilder,
            merchant: MerchantDetailsUiState,
            res: AssetImageLoader,
        ) {
            builder.composable(PaymentDestination.PayLaterSummary.route) {
                PaymentActivityDestinationPayLaterSummary(activity, merchant, res)
            }
        }

        /**
         * The amount is fixed by the caller when the route is registered, zero if details were
         * missing.
         */
        @JvmStatic
        fun destinationPayLaterRegistration(
            activity: PaymentActivity,
            builder: NavGraphBuilder,
            decimal: BigDecimal,
        ) {
            builder.composable(PaymentDestination.PayLaterRegistration.route) {
                PaymentActivityDestinationPayLaterRegistration(activity, decimal)
            }
        }

    }


}

/**
 * Renders PaymentScreen with the shared loader and the current payment and merchant states.
 */
@Composable
private fun PaymentActivityDestinationPayment(
    activity: PaymentActivity,
    uiState: PaymentUiState,
    merchantDetailsUiState: MerchantDetailsUiState,
    imageLoader: AssetImageLoader,
) {
    PaymentScreen(
        imageLoader = imageLoader,
        uiState = uiState,
        merchantDetailsUiState = merchantDetailsUiState,
    )
}

@Composable
private fun PaymentActivityDestinationPayLaterRegistration(
    activity: PaymentActivity,
    amount: BigDecimal,
) {
}

/**
 * Renders SummaryScreen with the shared loader and the merchant details state.
 */
@Composable
private fun PaymentActivityDestinationPayLaterSummary(
    activity: PaymentActivity,
    merchantDetailsUiState: MerchantDetailsUiState,
    imageLoader: AssetImageLoader,
) {
    SummaryScreen(
        imageLoader = imageLoader,
        merchantDetailsUiState = merchantDetailsUiState,
    )
}
