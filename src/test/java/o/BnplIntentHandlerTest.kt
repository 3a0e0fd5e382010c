/*
 * Unit-tests BnplIntentHandler through the IntentHandler type. It covers reading the code extra,
 * parsing the starting origin, and building the reply intent's status. Robolectric supplies
 * working Intent extras on the JVM.
 */
package o

import android.content.Intent
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.modules.intent.exceptions.IntentInvalidArgumentException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the pay-later app switch reads from its intent and answers (BnplIntentHandler as o.IntentHandler). */
@RunWith(RobolectricTestRunner::class)
class BnplIntentHandlerTest {
    private val handler: IntentHandler = BnplIntentHandler()

    @Test
    fun theCodeIsRequired() {
        // extractUrl returns the code extra as it is; an intent without it throws
        // IntentInvalidArgumentException.
        assertEquals("ABC-123", handler.extractUrl(Intent().putExtra("code", "ABC-123")))
        assertThrows(IntentInvalidArgumentException::class.java) { handler.extractUrl(Intent()) }
    }

    @Test
    fun theStartingOriginIsAnOriginsExactNameOrElseAnExternalApp() {
        // A missing startingOrigin extra falls back to EXTERNAL_APP.
        assertEquals(StartingOrigin.EXTERNAL_APP, handler.extractStartingOrigin(Intent()))
        assertEquals(StartingOrigin.QR_CODE_SCAN, handler.extractStartingOrigin(Intent().putExtra("startingOrigin", "QR_CODE_SCAN")))
        // Matching is case-sensitive: a lower-case name is rejected, not defaulted.
        assertThrows(IntentInvalidArgumentException::class.java) {
            handler.extractStartingOrigin(Intent().putExtra("startingOrigin", "qr_code_scan"))
        }
    }

    @Test
    fun theAnswerCarriesTheStatus() {
        // true gives TW_B_SUCCESS and false gives TW_B_ERROR in the status extra.
        assertEquals("TW_B_SUCCESS", handler.createIntent(true).getStringExtra("status"))
        assertEquals("TW_B_ERROR", handler.createIntent(false).getStringExtra("status"))
    }
}
