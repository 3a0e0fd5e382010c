package o

import android.content.Intent
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior

/**
 * The start screen (splash and router) and its presenter. The presenter decides where the app goes
 * from the launch intent: the next activity (registration or onboarding for a new user), the
 * navigation (home), the QR-code or beacon payment page, or a P2P request; it also forwards push
 * payloads and has the dynamic shortcuts registered. Its presenter, o.ShortcutHandler, calls the
 * same members under the names of StartPresenterContract, which the View maps here.
 */
interface StartContract {
    interface View : StartPresenterContract.extraCallback {
        fun warmup(): Boolean

        fun closeView()

        fun setPinDialogBehavior(behaviour: PinDialogOnFinishedBehavior)

        fun onNotificationReceived(notificationData: Map<String, String>)

        fun hasBackStackEntries(): Boolean

        fun isSecurityDialogVisible(): Boolean

        /** Prepares the window before content shows; screens add their own setup first. */
        fun setupWindow() {}

        fun openNextActivity()

        /** Started from the launcher (not recreated). */
        fun onActivityStarted()

        /** Restarted with a new launch reason; the base hook does nothing. */
        fun onActivityRestarted() {}

        fun openBeaconPage()

        fun openQrCodePage()

        fun openNavigation()

        fun openP2PRequest()

        fun showStart()

        override fun extraCallback(behaviour: PinDialogOnFinishedBehavior) = setPinDialogBehavior(behaviour)

        override fun ICustomTabsCallback(notificationData: Map<String, String>) = onNotificationReceived(notificationData)

        override fun onNavigationEvent() = onActivityStarted()

        override fun ICustomTabsCallback() = setupWindow()

        override fun extraCallbackWithResult(): Boolean = hasBackStackEntries()

        override fun showContent() = showStart()

        override fun onMessageChannelReady() = openNextActivity()

        override fun showDefaultScreen() = openNavigation()

        override fun onRelationshipValidationResult() = openP2PRequest()

        override fun openCode() = openQrCodePage()

        override fun asBinder() = openP2PRequest()

        override fun onPostMessage() = openBeaconPage()
    }

    interface Presenter {
        fun onCreate(view: View, intent: Intent, isTaskRoot: Boolean)

        fun onResume()

        fun onDestroy()

        fun onNewIntent(intent: Intent)
    }
}
