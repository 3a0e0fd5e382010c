/*
 * Renders one step of a payment flow from a PaymentUiState and sends user actions back through
 * PaymentEvents. PaymentScreen passes each new closeResult to the close callback and draws
 * Content. Over that it places the additional-authentication trigger and the two cancel-failure
 * alerts, each shown by its own flag. Content takes the current PaymentResult and builds top-bar,
 * main-info, amount-card and button slots for PaymentScaffold. The merchant-details test built on
 * hasSecondaryAction appears both in Content, where it helps decide whether the card exists, and
 * in AmountAndMerchantCard, where it decides whether details are listed.
 */
package paymentflow

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import ch.melrivel.payment.ui.activities.payment.flow.screens.PaymentResultCoupon
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import java.math.BigDecimal

@Composable
fun PaymentScreen(
  paymentUiState: PaymentUiState,
  merchantDetailsUiState: MerchantDetailsUiState,
  paymentEvents: PaymentEvents,
  twoFactorAuthenticationHelper: TwoFactorAuthenticationHelper,
  assetImageLoader: AssetImageLoader,
) {
  // Runs as an effect keyed on closeResult, so the close callback fires once per new closeResult.
  val closeResult = paymentUiState.closeResult
  LaunchedEffect(closeResult) { closeResult?.let { paymentEvents.onCloseResult.invoke(it) } }

  Content(
    paymentUiState = paymentUiState,
    merchantDetailsUiState = merchantDetailsUiState,
    paymentEvents = paymentEvents,
    assetImageLoader = assetImageLoader,
  )
  val paymentInfo = paymentUiState.paymentInfo
  // The trigger is composed only while paymentInfo is non-null, since authenticate needs it as
  // parameters; if paymentInfo becomes null the trigger leaves composition and its remembered flag
  // is dropped.
  if (paymentInfo != null) {
    AdditionalAuthenticationDialog(
      twoFactorAuthenticationHelper = twoFactorAuthenticationHelper,
      showAdditionalAuthenticationRequiredScreen = paymentUiState.showAdditionalAuthenticationRequiredScreen,
      paymentInfo = paymentInfo,
      onAdditionalAuthTokenObtained = paymentEvents.onAdditionalAuthTokenObtained,
    )
  }
  // The title is null and the single button goes to onCloseClicked, the same callback as the close
  // button of the timeout alert below.
  if (paymentUiState.showCancelFailureAlert) {
    InfoAlertDialog(
      null,
      stringResource(R.string.pkapp_paymentCancelFailure_alertText),
      R.string.pkapp_paymentCancelFailure_alertButton,
      paymentEvents.onCloseClicked,
    )
  }
  // This flag is separate from showCancelFailureAlert, so if both are true both dialogs are
  // composed at once.
  if (paymentUiState.showCancelFailureTimeoutAlert) {
    TwoButtonAlertDialog(
      R.string.pkapp_paymentCancelFailureTimeout_alertTitle,
      R.string.pkapp_paymentCancelFailureTimeout_alertText,
      R.string.pkapp_paymentCancelFailureTimeout_alertButton_wait,
      R.string.pkapp_paymentCancelFailureTimeout_alertButton_close,
      paymentEvents.onWaitClicked,
      paymentEvents.onCloseClicked,
    )
  }
}

@Composable
fun Content(
  paymentUiState: PaymentUiState,
  merchantDetailsUiState: MerchantDetailsUiState,
  paymentEvents: PaymentEvents,
  assetImageLoader: AssetImageLoader,
) {
  // Nothing is drawn while resultUiState or its paymentResult is null, but the alerts and the
  // authentication trigger in PaymentScreen still run.
  paymentUiState.resultUiState?.let { resultUiState ->
    resultUiState.paymentResult?.also { screen ->
      val backgroundColor = BackgroundColor.fromConfirmationType(screen.confirmationType)
      // With no top bar the slot is an empty lambda, and the last PaymentScaffold argument is then
      // true.
      val topBar: @Composable (Modifier) -> Unit =
        if (paymentUiState.showsTopBar()) {
          { modifier ->
            PaymentTopBar(
              modifier,
              "",
              actionText = if (screen.confirmationType.isCancellable(paymentUiState.isCancelling)) {
                stringResource(R.string.pkapp_payment_button_cancel)
              } else {
                null
              },
              onActionClick = paymentEvents.onCancelClicked,
            )
          }
        } else {
          {}
        }
      val mainInfoStyle = resultUiState.mainInfoStyle
      val confirmationType = screen.confirmationType
      val title = screen.title()
      val subtitle = screen.subtitle
      val description = screen.description()
      // These values are read before the lambda is built, so the slot uses the values from this
      // composition.
      val mainInfo: @Composable (Modifier) -> Unit = { modifier ->
        MainInfo(modifier, confirmationType, mainInfoStyle, title, subtitle, description)
      }
      // The card is shown for an amount or for merchant details that may be listed
      val amountCard: @Composable (Modifier) -> Unit =
        if (screen.amount != null ||
          (hasSecondaryAction(screen) && merchantDetailsUiState.details.isEmpty().not() && screen.requiresTermsAcceptance.not())
        ) {
          { modifier ->
            val animatedModifier = modifier.animateContentSize()
            val amount = screen.amount
            // savingsText stays null when there are no savings; otherwise the coupon's string
            // resource is filled with savings.amount.
            val savingsText = paymentUiState.paymentSavings?.let { savings ->
              val textRes = when (savings.coupon) {
                PaymentResultCoupon.CASHBACK_COUPON -> R.string.pkapp_paymentPairing_text_cashbackCoupon
                PaymentResultCoupon.SAVINGS_COUPON -> R.string.pkapp_paymentPairing_text_savingsCoupon
              }
              stringResource(textRes).format(savings.amount)
            }
            // The seventh argument, bnplEnabled, is true only when the screen is a PayLater
            // result.
            AmountAndMerchantCard(
              animatedModifier,
              amount,
              savingsText,
              screen,
              merchantDetailsUiState,
              assetImageLoader,
              screen is PaymentResult.PayLater,
              paymentUiState.isPrepaidEnabled,
              screen.shouldShowPaymentOptionItem,
              paymentEvents.onPayLaterToggled,
              paymentEvents.onTermsAndConditionsLinkClicked,
              screen.termsAndConditionsAccepted,
              paymentEvents.onTermsAndConditionsCheckChanged,
            )
          }
        } else {
          {}
        }
      PaymentScaffold(
        topBar,
        mainInfo,
        amountCard,
        {
          val buttonType = screen.buttons
          // A string resource id takes precedence; the raw primaryButtonText is used only when
          // buttonTextRes is null.
          val primaryButtonLabel = buttonType.primaryButtonTextRes?.let { stringResource(it) } ?: buttonType.primaryButtonText
          // For example, requiresTermsAcceptance true and termsAndConditionsAccepted false give a
          // disabled button, unless the screen is Finished, which is always enabled.
          val primaryButtonEnabled = !screen.requiresTermsAcceptance ||
            screen.termsAndConditionsAccepted ||
            screen is PaymentResult.Finished
          val infoText = screen.buttons.infoText
          val secondaryButtonLabel = screen.buttons.secondaryButtonTextRes?.let { stringResource(it) }

          PaymentButtons(
            primaryButtonText = primaryButtonLabel,
            primaryButtonEnabled = primaryButtonEnabled,
            displayTexts = infoText,
            onPrimaryButtonClick = { paymentEvents.onPrimaryButtonClicked.invoke(screen.buttons) },
            secondaryButtonLabel = secondaryButtonLabel,
            onSecondaryButtonClick = { paymentEvents.onSecondaryButtonClicked.invoke(screen.buttons) },
            backgroundColor = backgroundColor,
          )
        },
        backgroundColor,
        !paymentUiState.showsTopBar(),
      )
    }
  }
}

/**
 * Shows no UI of its own. It calls the two-factor helper when the request flag turns true and
 * passes the returned token list to onAdditionalAuthTokenObtained.
 */
@Composable
fun AdditionalAuthenticationDialog(
  twoFactorAuthenticationHelper: TwoFactorAuthenticationHelper,
  showAdditionalAuthenticationRequiredScreen: Boolean,
  paymentInfo: PaymentInfo,
  onAdditionalAuthTokenObtained: (List<String>) -> Unit,
) {
  // Starts the authentication only once while the screen stays requested
  var shown by remember { mutableStateOf(false) }
  // Trace: flag true with shown false starts authentication and sets shown; flag still true goes
  // to the else branch and keeps shown true; flag false resets shown, so the next true starts
  // authentication again.
  if (showAdditionalAuthenticationRequiredScreen && shown.not()) {
    shown = true
    twoFactorAuthenticationHelper.authenticate(
      context = LocalContext.current,
      parameters = paymentInfo,
      onResponseReady = {
        onAdditionalAuthTokenObtained(it)
      },
    )
  } else {
    shown = showAdditionalAuthenticationRequiredScreen
  }
}

/**
 * Result and terminal types are never cancellable; progressing types and PAY_LATER_UNAVAILABLE are
 * cancellable only while hasExtras is false. The when has no else, so each new ConfirmationType
 * must be placed in one group.
 */
fun ConfirmationType.isCancellable(hasExtras: Boolean): Boolean =
  when (this) {
    ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
    ConfirmationType.CONFIRMATION_TYPE_SUCCESS_P2P,
    ConfirmationType.CONFIRMATION_TYPE_ERROR,
    ConfirmationType.CONFIRMATION_TYPE_CANCEL,
    ConfirmationType.CONFIRMATION_TYPE_SUCCESS,
    ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_SUCCESS,
    ConfirmationType.CONFIRMATION_TYPE_WARNING,
    ConfirmationType.CONFIRMATION_TYPE_WARNING_TIMEOUT,
    ConfirmationType.CONFIRMATION_TYPE_DORMANT_USER,
    ConfirmationType.CONFIRMATION_TYPE_WARNING_PARTIAL_SUCCESS,
    -> false

    ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING_INIT,
    ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING,
    ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
    ConfirmationType.CONFIRMATION_TYPE_PAY_LATER_UNAVAILABLE,
    -> hasExtras.not()
  }

/**
 * True for most results, false for PayLaterUnavailable and Expired, and for Registration it is
 * true only when merchant details are not hidden. Combined with non-empty details and no terms
 * requirement, it decides whether merchant details are listed.
 */
private fun hasSecondaryAction(
  screen: PaymentResult,
): Boolean =
  when (screen) {
    is PaymentResult.Initial,
    is PaymentResult.Loading,
    is PaymentResult.Pending,
    PaymentResult.Connecting,
    PaymentResult.Authorizing,
    is PaymentResult.Confirmed,
    PaymentResult.TimedOut,
    is PaymentResult.Failed,
    is PaymentResult.Cancelled,
    PaymentResult.Cancelling,
    is PaymentResult.Declined,
    is PaymentResult.Warning,
    is PaymentResult.PartiallyCompleted,
    is PaymentResult.DormantUser,
    -> true

    is PaymentResult.PayLater,
    -> true

    is PaymentResult.PayLaterUnavailable,
    PaymentResult.Expired,
    -> false

    is PaymentResult.Registration -> screen.hideMerchantDetails.not()
  }

/**
 * Builds the card's rows in a fixed order: payment-option item, then the amount section, then
 * merchant details.
 */
@Composable
fun AmountAndMerchantCard(
  modifier: Modifier,
  amount: BigDecimal?,
  amountDetailsText: String?,
  paymentResult: PaymentResult,
  merchantDetailsUiState: MerchantDetailsUiState,
  assetImageLoader: AssetImageLoader,
  bnplEnabled: Boolean,
  isPrepaidEnabled: Boolean,
  shouldShowPaymentOptionItem: Boolean,
  onPayLaterToggled: (Boolean) -> Unit,
  onTermsAndConditionsLinkClicked: (String) -> Unit,
  termsAndConditionsAccepted: Boolean,
  onTermsAndConditionsCheckChanged: (Boolean) -> Unit,
) {
  val content =
    buildList<@Composable () -> Unit> {
      if (shouldShowPaymentOptionItem) {
        add { PaymentOptionItem() }
      }
      // PayLater always gets its own amount section, even when amount is null; other results get
      // AmountContent only when amount is non-null.
      if (paymentResult is PaymentResult.PayLater) {
        add {
          PayLaterAmountContent(
            amount,
            amountDetailsText,
            paymentResult,
            bnplEnabled,
            isPrepaidEnabled,
            onPayLaterToggled,
            onTermsAndConditionsLinkClicked,
            termsAndConditionsAccepted,
            onTermsAndConditionsCheckChanged,
          )
        }
      } else if (amount != null) {
        add {
          AmountContent(amount, amountDetailsText)
        }
      }
      // Same test as in Content. Content composes this card only when amount is non-null or this
      // test holds, so a PayLater screen with a null amount and no listed details shows no card.
      if (hasSecondaryAction(paymentResult) && merchantDetailsUiState.details.isEmpty().not() && paymentResult.requiresTermsAcceptance.not()) {
        add {
          MerchantDetails(merchantDetailsUiState, assetImageLoader)
        }
      }
    }
  CardColumn(modifier, content)
}
