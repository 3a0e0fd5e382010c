/*
 * Checks which security dialog a resumed screen shows for each lock situation, driving real
 * activities under Robolectric. Each test first writes the registration flags with registered().
 * It then sets the lock state, either directly on the lock state manager or through a push
 * delivered to the Firebase service. Only after that does it build and resume a screen and look up
 * its SecurityDialog fragment. The order matters because the screen reads the flags and the state
 * while it resumes. The main looper is idled after each step so that posted fragment transactions
 * and dialog updates run before the assertions.
 */
package ch.melrivel.payment.injection.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseListenerService
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity
import ch.melrivel.payment.ui.security.dialogs.NewPinEntryDialog
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog
import ch.melrivel.payment.ui.security.dialogs.paymentnotpossible.PaymentNotPossibleDialog
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog
import com.google.firebase.messaging.RemoteMessage
import o.OfflineLockDialog
import o.SecurityDialog
import o.SettingKey
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A screen shows the security dialog by itself: on resume, while the app's lock state is locked, the
 * screen's security dialog handler (o.SecurityDialogHandler) picks the dialog the state asks for.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityDialogHandlerTest {
    /**
     * Read again on every use from the application context. The cast to the generated component is
     * what exposes the nested providers used below.
     */
    private val component
        get() = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent

    /**
     * A fresh get() on every use. The assertions only hold if this is the same manager the screens
     * consult.
     */
    private val lockState get() = component.start.lockStateManagerProvider.get()

    /**
     * commit() writes synchronously, so the next screen built already sees both flags. With the
     * defaults the user is fully registered. Passing activated = false still leaves PinSet true.
     */
    private fun registered(activated: Boolean = true, pinSet: Boolean = true) {
        component.security.preferencesProvider.get().sharedPreferences.edit()
            .putBoolean(SettingKey.Activated.key, activated).putBoolean(SettingKey.PinSet.key, pinSet).commit()
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards lets the
     * dialog transaction posted during resume run.
     */
    private fun resumedScreen(): FragmentActivity =
        Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get().also { idle() }

    /**
     * singleOrNull yields null both when no SecurityDialog exists and when several do, so a null
     * result here also covers duplicates.
     */
    private fun securityDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SecurityDialog>().singleOrNull()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aScreenResumedAfterAPinEntryPushShowsThePinEntryDialog() {
        registered()
        val service = Robolectric.buildService(FirebaseListenerService::class.java).create().get()
        // An INFO notification whose appLink is the enterPin deep link. The JSON sits under the
        // issuerNotificationData key of the message data.
        service.onMessageReceived(RemoteMessage.Builder("wallet@fcm").setData(mapOf(
            "issuerNotificationData" to """{"type":"INFO","appLink":"melrivel://ch.melrivel.wallet/enterPin"}""")).build())
        idle()
        // The push reaches the push handler through the Firebase service, which locks the app for PIN entry.
        assertTrue(lockState.isPinEntryPending())
        assertEquals(XState.LOCKED, lockState.currentState())

        val activity = resumedScreen() as SettingsSecurityActivity
        // The dialog is found by its class's canonical name used as the tag. It must also be the
        // very instance the screen's helper holds.
        val dialog = activity.supportFragmentManager.findFragmentByTag(PinEntryDialog::class.java.canonicalName) as PinEntryDialog
        assertTrue(dialog.isVisible)
        assertSame(dialog, activity.securityDialogHelper.dialogFragment)
    }

    @Test
    fun noDialogWhileUnlockedOrForAUserNotRegistered() {
        registered()
        assertNull(securityDialog(resumedScreen()))

        // Second case: an unregistered user with a pending PIN entry still gets no dialog.
        registered(activated = false)
        lockState.startPinEntry()
        assertNull(securityDialog(resumedScreen()))
    }

    @Test
    fun anAccountLockAsksForTheOneTimePinAndNoPinSetOfflineForTheOfflineLock() {
        registered()
        // The two updates are applied in this order. The one-time PIN dialog is expected even
        // though LOCKED is the last state set.
        lockState.updateState(XState.ACCOUNT_LOCKED)
        lockState.updateState(XState.LOCKED)
        assertTrue(securityDialog(resumedScreen()) is OneTimePinEntryDialog)

        // Resets the lock state before the second case, which combines no PIN set with no network.
        lockState.setDefaultImpl()
        registered(pinSet = false)
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the ConnectivityManager report the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertTrue(securityDialog(resumedScreen()) is OfflineLockDialog)
    }

    @Test
    fun anAppSwitchWhileLockedSaysPaymentNotPossibleAndReturnsAfterFiveSeconds() {
        registered()
        lockState.startPinEntry()
        val intent = Intent().setData(Uri.parse("melrivel://ch.melrivel.wallet/enterPin"))
        // The deep-link screen is opened while PIN entry is pending, which is the app-switch case.
        val activity = Robolectric.buildActivity(LaunchSwitcherActivity::class.java, intent).setup().get()
        idle()
        assertTrue(securityDialog(activity) is PaymentNotPossibleDialog)
        assertFalse(activity.isFinishing)

        // Advances the looper clock by five seconds so the delayed finish runs. Before this the
        // activity must still be alive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aPinDefinedInTheNewPinDialogUnlocksTheAppAndAWrongOneIsRefused() {
        registered(pinSet = false)
        val screen = resumedScreen() as SettingsSecurityActivity
        // The new-PIN dialog is put into the helper by hand and shown. Here it is tagged
        // "securityDialog", not with its class name as in the first test.
        screen.securityDialogHelper.dialogFragment = NewPinEntryDialog()
        screen.showSecurityDialog()
        idle()
        val newPin = screen.supportFragmentManager.findFragmentByTag("securityDialog") as NewPinEntryDialog
        // The same six digits in both fields define the PIN once verify is clicked.
        newPin.newPinInput.editText!!.setText("120943")
        newPin.newPinConfirmInput.editText!!.setText("120943")
        newPin.verifyButton.performClick()

        lockState.startPinEntry()
        val activity = resumedScreen()
        val dialog = securityDialog(activity) as PinEntryDialog
        // Differs from the defined 120943 only in its last digit, so it must be refused while the
        // lock stays in place.
        dialog.pinInput!!.editText!!.setText("120944")
        dialog.okButton.performClick()
        idle()
        // The screen's handler shows the wrong PIN; "Try again" gives the field back.
        val message = ShadowDialog.getLatestDialog()
        assertTrue(texts(message.window!!.decorView).containsAll(listOf("Wrong PIN", "Try again")))
        assertTrue(lockState.hasLockState())
        // Pressing the message's dialogButton0 must leave the PIN dialog visible for another try.
        message.findViewById<View>(ch.melrivel.payment.R.id.dialogButton0).performClick()
        idle()
        assertTrue(dialog.isVisible)

        dialog.pinInput!!.editText!!.setText("120943")
        dialog.okButton.performClick()
        idle()
        // The right PIN clears the lock completely: state OK, no pending entry, and the dialog
        // removed.
        assertEquals(XState.OK, lockState.currentState())
        assertFalse(lockState.isPinEntryPending())
        assertNull(securityDialog(activity))
        // The screen goes on: resumed again, it shows no PIN dialog.
        (activity as SettingsSecurityActivity).showSecurityDialog()
        idle()
        assertNull(securityDialog(activity))
    }
}
