/*
 * Declares an analytics sink whose default methods funnel their convenience overloads into the
 * full trackScreen(name, class) and the three-argument trackPayment. An implementation therefore
 * supplies only the abstract methods, and every default screen or payment call reaches one of
 * those two.
 */
package app

import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.QrCodeAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.TimeoutAction
import ch.melrivel.scheme.sdk.model.Experiment

interface AnalyticsTracker {

  fun trackScreen(screenName: String) {
    trackScreen(screenName, null)
  }

  fun trackScreenWithMetadata(
    screen: String,
    metaData: AnalyticsMetadata?,
  ) {
    // A null metadata sends a null screen class, the same as trackScreen(screenName).
    trackScreen(screen, metaData?.getScreenClass())
  }

  fun trackPayment(paymentAction: PaymentAction) {
    // Status and metadata both default to null here, while the two-argument overload below
    // defaults only the metadata to null.
    trackPayment(paymentAction, null, null)
  }

  fun trackPayment(
    paymentAction: PaymentAction,
    status: String,
  ) {
    trackPayment(paymentAction, status, null)
  }

  fun trackExperiment(experiment: Experiment)

  fun trackAction(action: String)

  fun trackAction(
    action: String,
    label: String,
  )

  fun trackTimeout(
    timeoutAction: TimeoutAction,
    value: String,
  )

  fun screenShownEvent(screenName: String)

  fun trackMetadata(metaData: AnalyticsMetadata)

  fun logEvent(name: String)

  fun logEvent(
    name: String,
    value: String,
  )

  fun setEnabled(enabled: Boolean)

  fun trackPayment(
    paymentAction: PaymentAction,
    status: String?,
    metaData: AnalyticsMetadata?,
  )

  fun trackQrCode(
    action: QrCodeAction,
    value: String,
  )

  fun trackScreen(
    screenName: String,
    screenClass: String?,
  )

  fun trackWithParameters(
    name: String,
    contextParameters: Map<String, String>,
  )
}
