/*
 * Sends app analytics to Firebase Analytics. Most logging methods build a fresh Bundle of string
 * parameters and log one named event. Screen tracking stores the last screen name in
 * currentScreen. trackNestedScreen reads that name to log a derived screen, so it logs nothing
 * until a screen name has been recorded. Both QR-code entry points go through one private sender.
 * setCollectionEnabled switches Firebase collection on or off for the whole app.
 */
package o

import android.content.Context
import android.os.Bundle
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.QrCodeAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.TimeoutAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelEvent.BLE_PAIRING_ERROR
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelEvent.EXPERIMENT
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelEvent.PAYMENT
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelEvent.QR_CODE
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelEvent.SECURITY
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelEvent.TIMEOUT
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.ACTION
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.DETAILS
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.ERROR
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.GROUP_DESCRIPTION
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.INFO
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.NAME
import ch.melrivel.payment.business.google.firebase.analytics.enums.MelrivelField.SCREEN_NAME
import ch.melrivel.scheme.sdk.model.Experiment
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

@ApplicationScoped
class FirebaseAnalyticsTracker @Inject constructor(
    @ApplicationContext context: Context,
    metricsInitializer: MetricsInitializer // not used beyond injection
) : AnalyticsTracker {

    /**
     * Last screen name recorded by either trackScreen overload. It stays null until one is
     * recorded and is read only by trackNestedScreen.
     */
    private var currentScreen: String? = null

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setCollectionEnabled(enabled: Boolean) =
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

    override fun trackScreen(metadata: ScreenMetadata) {
        when (metadata.hasScreenName) {
            true -> trackScreen(metadata.screenName)
            else -> Unit
        }
        // This line also runs when hasScreenName is false. So currentScreen takes
        // metadata.screenName whether or not a screen-view event was logged.
        currentScreen = metadata.screenName
    }

    override fun trackScreen(screenName: String?) {
        when (screenName) {
            // A null name logs nothing and leaves currentScreen unchanged.
            null -> Unit
            else -> {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                currentScreen = screenName
            }
        }
    }

    override fun selectContent(itemId: String, screenName: String?) {
        val bundle = Bundle()
        // The content type is always the BUTTON field value, whatever the itemId.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, MelrivelField.BUTTON.field)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        // The screen name goes under the custom SCREEN_NAME key, not Firebase's screen-name
        // parameter, and is left out when null.
        if (screenName != null) {
            bundle.putString(SCREEN_NAME.field, screenName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    override fun selectContentWithParams(itemId: String, params: Map<String, String>) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, MelrivelField.BUTTON.field)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        // These entries are written after the fixed parameters. Because Bundle.putString
        // overwrites by key, a params key equal to the content-type or item-id parameter name
        // replaces that value.
        params.forEach {
            bundle.putString(it.key, it.value)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    override fun logSecurity(name: String) {
        val bundle = Bundle()
        bundle.putString(NAME.field, name)
        firebaseAnalytics.logEvent(SECURITY.event, bundle)
    }

    override fun trackNestedScreen(suffix: String) {
        // With currentScreen "payment" and suffix "_details", this logs "payment_details" and
        // stores it as currentScreen. A second call would then log "payment_details_details".
        currentScreen?.let { trackScreen("$it$suffix") }
    }

    override fun logPayment(action: PaymentAction, info: String?, metadata: ScreenMetadata?) {
        val bundle = Bundle()
        bundle.putString(ACTION.field, action.action)
        if (info != null) {
            bundle.putString(INFO.field, info)
        }
        if (metadata != null) {
            // Only the screen name is taken from the metadata. It is written regardless of
            // hasScreenName.
            bundle.putString(SCREEN_NAME.field, metadata.screenName)
        }
        firebaseAnalytics.logEvent(PAYMENT.event, bundle)
    }

    override fun logExperiment(experiment: Experiment) {
        val bundle = Bundle()

        bundle.putString(NAME.field, experiment.experimentName)
        bundle.putString(GROUP_DESCRIPTION.field, experiment.groupDescription)
        firebaseAnalytics.logEvent(EXPERIMENT.event, bundle)
    }

    override fun logBlePairingError(error: String, details: String) {
        val bundle = Bundle()

        bundle.putString(ERROR.field, error)
        bundle.putString(DETAILS.field, details)
        firebaseAnalytics.logEvent(BLE_PAIRING_ERROR.event, bundle)
    }

    override fun logQrCode(action: QrCodeAction, info: String?) {
        sendQrCodeEvent(action.action, info)
    }

    override fun logQrCodeEvent(action: String, info: String?) {
        sendQrCodeEvent(action, info)
    }

    override fun logTimeout(action: TimeoutAction, info: String?) {
        val bundle = Bundle()
        // The enum's timeout property is sent as the action.
        bundle.putString(ACTION.field, action.timeout)
        if (info != null) {
            // Unlike logPayment and the QR-code events, the timeout's info string is stored under
            // SCREEN_NAME rather than INFO.
            bundle.putString(SCREEN_NAME.field, info)
        }
        firebaseAnalytics.logEvent(TIMEOUT.event, bundle)
    }

    /**
     * The enum-based logQrCode passes action.action here, so both QR entry points produce the same
     * event shape.
     */
    private fun sendQrCodeEvent(action: String, info: String?) {
        val bundle = Bundle()
        bundle.putString(ACTION.field, action)
        if (info != null) {
            bundle.putString(INFO.field, info)
        }
        firebaseAnalytics.logEvent(QR_CODE.event, bundle)
    }
}
