package common

import android.util.Base64
import o.EncryptionKeyGenerator
import javax.inject.Inject

/**
 * Makes the secrets that the app keeps in its encrypted preferences.
 */
class EncryptionHelper @Inject constructor(private val keyGenerator: EncryptionKeyGenerator) {

    /** A new random passphrase of [PASSPHRASE_BYTES] bytes, Base64 encoded. */
    fun newPassphrase(): String = Base64.encodeToString(keyGenerator.generateKey(PASSPHRASE_BYTES), Base64.NO_WRAP)

    companion object {
        const val PASSPHRASE_BYTES = 32
    }
}
