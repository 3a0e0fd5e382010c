package o

import android.content.Intent
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior

/**
 * The start screen's contract under the names its presenter (o.ShortcutHandler) calls. The view
 * and presenter are StartContract's: StartContract.View implements extraCallback and this
 * presenter type is a StartContract.Presenter, so StartActivity and ShortcutHandler meet through
 * either set of names.
 */
interface StartPresenterContract {
    /** The view: StartContract.View. */
    interface extraCallback {
        /** setPinDialogBehavior */
        fun extraCallback(behaviour: PinDialogOnFinishedBehavior)

        /** onNotificationReceived */
        fun ICustomTabsCallback(notificationData: Map<String, String>)

        /** onActivityStarted */
        fun onNavigationEvent()

        /** setupWindow */
        fun ICustomTabsCallback()

        /** hasBackStackEntries */
        fun extraCallbackWithResult(): Boolean

        /** showStart */
        fun showContent()

        /** openNextActivity */
        fun onMessageChannelReady()

        /** openNavigation */
        fun showDefaultScreen()

        /** openP2PRequest (send and request share the P2P request screen) */
        fun onRelationshipValidationResult()

        /** openQrCodePage */
        fun openCode()

        /** openP2PRequest (split) */
        fun asBinder()

        /** openBeaconPage */
        fun onPostMessage()
    }

    /** The presenter: StartContract.Presenter. */
    interface ICustomTabsCallback : StartContract.Presenter {
        /** onCreate */
        fun ICustomTabsCallback(callback: extraCallback, intent: Intent?, isRecreated: Boolean)

        /** onResume */
        fun onMessageChannelReady()

        /** onDestroy */
        fun onNavigationEvent()

        /** onNewIntent */
        fun extraCallback(intent: Intent)

        override fun onCreate(view: StartContract.View, intent: Intent, isTaskRoot: Boolean) =
            ICustomTabsCallback(view, intent, isTaskRoot)

        override fun onResume() = onMessageChannelReady()

        override fun onDestroy() = onNavigationEvent()

        override fun onNewIntent(intent: Intent) = extraCallback(intent)
    }
}
