package common

import javax.inject.Inject

/**
 * Marks the database passphrase binding; the passphrase itself lives in the encrypted preferences.
 */
class DatabasePassword @Inject constructor()
