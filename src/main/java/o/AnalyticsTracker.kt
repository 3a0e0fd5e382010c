package o

import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.QrCodeAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.TimeoutAction
import ch.melrivel.scheme.sdk.model.Experiment

/**
 * The app's analytics events (FirebaseAnalyticsTracker). It is also the tracker the start
 * presenter knows as ActionLogger: a user action is logged as the selection of content by its name.
 */
interface AnalyticsTracker : ActionLogger {
    fun setCollectionEnabled(enabled: Boolean)

    fun trackScreen(metadata: ScreenMetadata)

    fun trackScreen(screenName: String?)

    fun selectContent(itemId: String, screenName: String?)

    fun selectContentWithParams(itemId: String, params: Map<String, String>)

    fun logSecurity(name: String)

    fun trackNestedScreen(suffix: String)

    fun logPayment(action: PaymentAction, info: String?, metadata: ScreenMetadata?)

    fun logExperiment(experiment: Experiment)

    fun logBlePairingError(error: String, details: String)

    fun logQrCode(action: QrCodeAction, info: String?)

    fun logQrCodeEvent(action: String, info: String?)

    fun logTimeout(action: TimeoutAction, info: String?)

    override fun onMessageChannelReady(action: String) = selectContent(action, null)
}
