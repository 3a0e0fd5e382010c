package ch.melrivel.payment.injection.component

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseListenerService
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push message reaches the push handler through the Firebase service, injected from the app's
 * component: an issuer's PIN-entry info push locks the app for PIN entry.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun aPinEntryPushLocksTheAppForPinEntry() {
        val service = Robolectric.buildService(FirebaseListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("wallet@fcm").setData(mapOf(
            "issuerNotificationData" to """{"type":"INFO","appLink":"melrivel://ch.melrivel.wallet/enterPin"}""")).build())
        shadowOf(Looper.getMainLooper()).idle()

        val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent
        val lockState = component.start.lockStateManagerProvider.get()
        assertTrue(lockState.isPinEntryPending())
        assertEquals(XState.LOCKED, lockState.currentState())
    }
}
