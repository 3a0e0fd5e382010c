/*
 * Signs a fixed payment confirmation through PaymentSigningService with a SigningKeyStore from the
 * app's component, and checks the result with java.security.Signature against the key store's
 * public key. Signing runs in the background and reports through SigningResultListener; sign()
 * waits on a latch and wraps either outcome in a Result. One test signs again with a second
 * SigningKeyStore built on the same encrypted preferences and expects the same fingerprint. The
 * other test expects error keys for a missing key store and for stored key entries that cannot be
 * read.
 */
package ch.melrivel.payment.injection.component

import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import common.EncryptedPreferencesManager
import java.security.Signature
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import o.PaymentSigningService
import o.SigningKeyStore
import o.SigningResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A payment confirmation is signed by the security library's signing service with the device's key pair,
 * which the signing key store makes once and keeps in the app's encrypted preferences.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSigningTest {
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent
    private val keyStore = component.payment.signingServiceProvider.get()
    private val preferences = EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get())

    /**
     * Either signature and fingerprint are set, or error is set, depending on which listener
     * method ran.
     */
    private class Result(val signature: String?, val fingerprint: String?, val error: AbstractModuleException?)

    /**
     * keyStore is typed Any?, so a test can pass null and reach the missing-key-store error.
     */
    private fun sign(keyStore: Any?): Result {
        val done = CountDownLatch(1)
        var result: Result? = null
        PaymentSigningService.createRequest("12.50", "CHF", "WITHDRAW", "2026-12-14T17:00:00", ORDER).signInBackground(keyStore, object : SigningResultListener {
            override fun onSigningSuccess(signature: String, certificateFingerprint: String) {
                result = Result(signature, certificateFingerprint, null)
                done.countDown()
            }

            override fun onSigningFailure(e: AbstractModuleException) {
                result = Result(null, null, e)
                done.countDown()
            }
        })
        // Fails the test if neither callback fires within 15 seconds. A successful await also
        // makes the callback's write to result visible to this thread.
        assertTrue(done.await(15, TimeUnit.SECONDS))
        return result!!
    }

    private fun signedBy(keyStore: SigningKeyStore, signature: String?) = Signature.getInstance(SigningKeyStore.SIGNATURE_ALGORITHM).run {
        initVerify(keyStore.publicKey)
        // The signed message is the createRequest arguments joined with '|' in the same order; a
        // different order or separator makes verify return false.
        update("12.50|CHF|WITHDRAW|2026-12-14T17:00:00|$ORDER".toByteArray())
        // The signature arrives as Base64 text and is decoded before verification.
        verify(Base64.getDecoder().decode(signature))
    }

    @Test
    fun aPaymentIsSignedWithTheDevicesKeyWhichIsKeptAcrossRestarts() {
        val first = sign(keyStore)
        assertNull(first.error)
        assertTrue(signedBy(keyStore, first.signature))
        assertEquals(keyStore.certificateFingerprint, first.fingerprint)
        assertEquals(64, first.fingerprint!!.length)

        // After a restart the key store reads the same key from the encrypted preferences.
        val restarted = SigningKeyStore(preferences)
        val second = sign(restarted)
        assertEquals(first.fingerprint, second.fingerprint)
        // The check uses the first key store's public key, so it passes only if the restarted
        // store loaded the same key pair.
        assertTrue(signedBy(keyStore, second.signature))
    }

    @Test
    fun signingFailsWithoutAKeyStoreOrWithAnUnreadableKey() {
        val none = sign(null)
        assertTrue(none.error is PaymentModuleException)
        assertEquals("PaymentModule.error.noSigningKeyStore", none.error!!.errorKey)

        // Overwrites both stored key entries with a value the test expects cannot be read as a
        // key, so signing with a store built on them fails.
        preferences.sharedPreferences.edit().putString("signing_key_private", "AAAA").putString("signing_key_public", "AAAA").commit()
        val unreadable = sign(SigningKeyStore(preferences))
        assertTrue(unreadable.error is PaymentModuleException)
        assertEquals("PaymentModule.error.signingError", unreadable.error!!.errorKey)
    }

    private companion object {
        const val ORDER = "5b0e7d2c-1f4a-4c55-9a57-3a1f2c0d9e61"
    }
}
