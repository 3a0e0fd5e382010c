package common

import android.content.SharedPreferences
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Builds the SQLCipher open-helper factory for the app database.
 */
object SqlCipherHelper {

    /**
     * The passphrase is made once, on the first open, and kept under [passphraseKey] in the
     * encrypted [preferences]; every later open, after a restart too, uses the stored one, or the
     * database could no longer be read.
     */
    @JvmStatic
    fun createOpenHelperFactory(encryption: EncryptionHelper, preferences: SharedPreferences, passphraseKey: String): Any {
        val passphrase = preferences.getString(passphraseKey, null)
            ?: encryption.newPassphrase().also { preferences.edit().putString(passphraseKey, it).commit() }
        return SupportOpenHelperFactory(passphrase.toByteArray(Charsets.UTF_8))
    }
}
