/*
 * Keeps one EC key pair in the encrypted preferences and signs with it. The pair is resolved on
 * first use of publicKey, the fingerprint or sign. If both halves are stored, they are loaded;
 * otherwise a new pair is generated and written. Signing failures come out as a
 * PaymentModuleException.
 */
package o

import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import common.EncryptedPreferencesManager
import common.SigningService
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * The security library's signing key store: the device's key pair (EC P-256), made on first use and
 * kept in the app's encrypted preferences, signs the payment confirmations (SHA256withECDSA).
 */
class SigningKeyStore(private val preferences: EncryptedPreferencesManager) : SigningService {

    /**
     * The class-wide lock runs load-or-create one at a time, so two stores over the same
     * preferences cannot each generate a different pair.
     */
    private val keyPair: KeyPair by lazy { synchronized(SigningKeyStore::class.java) { load() ?: create() } }

    val publicKey: PublicKey get() = keyPair.public

    /** SHA-256 of the public key's encoding, in hex. */
    override val certificateFingerprint: String
        get() = MessageDigest.getInstance("SHA-256").digest(publicKey.encoded).joinToString("") { "%02x".format(it) }

    /**
     * A new Signature per call keeps concurrent signings apart. A GeneralSecurityException from
     * loading the keys on first use is also caught here.
     */
    override fun sign(data: ByteArray): ByteArray = try {
        Signature.getInstance(SIGNATURE_ALGORITHM).run {
            initSign(keyPair.private)
            update(data)
            sign()
        }
    } catch (e: GeneralSecurityException) {
        throw PaymentModuleException("PaymentModule.error.signingError", "The payment could not be signed.", e)
    }

    private fun load(): KeyPair? {
        // If either half is missing the result is null, so create writes both halves afresh.
        val private = preferences.sharedPreferences.getString(PRIVATE_KEY, null) ?: return null
        val public = preferences.sharedPreferences.getString(PUBLIC_KEY, null) ?: return null
        val keys = KeyFactory.getInstance(KEY_ALGORITHM)
        return KeyPair(keys.generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(public))),
            keys.generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(private))))
    }

    private fun create(): KeyPair {
        val keyPair = KeyPairGenerator.getInstance(KEY_ALGORITHM).apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        // commit writes before it returns, so a later load under the lock finds both keys.
        preferences.sharedPreferences.edit()
            .putString(PRIVATE_KEY, Base64.getEncoder().encodeToString(keyPair.private.encoded))
            .putString(PUBLIC_KEY, Base64.getEncoder().encodeToString(keyPair.public.encoded))
            .commit()
        return keyPair
    }

    companion object {
        const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
        private const val KEY_ALGORITHM = "EC"
        private const val PRIVATE_KEY = "signing_key_private"
        private const val PUBLIC_KEY = "signing_key_public"
    }
}
