package o

import java.security.SecureRandom

/**
 * Makes fresh random key material, such as the passphrase of the encrypted database.
 */
class EncryptionKeyGenerator {

    private val random = SecureRandom()

    fun generateKey(sizeInBytes: Int): ByteArray = ByteArray(sizeInBytes).also { random.nextBytes(it) }
}
