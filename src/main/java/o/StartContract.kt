package o

import android.content.Intent
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior

/**
 * The start screen (splash and router) and its presenter. The presenter decides where the app goes
 * from the launch intent: the next activity (registration or onboarding for a new user), the
 * navigation (home), the QR-code or beacon payment page, or a P2P request; it also forwards push
 * payloads and has the dynamic shortcuts registered.
 */
interface StartContract {
    interface View {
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
    }

    interface Presenter {
        fun onCreate(view: View, intent: Intent, isTaskRoot: Boolean)

        fun onResume()

        fun onDestroy()

        fun onNewIntent(intent: Intent)
    }
}
