package ch.melrivel.payment.injection.applicationscoped.modules

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.business.room.MelrivelDatabase
import common.DatabasePassword
import common.EncryptionHelper
import common.PreferenceKeys
import common.PreferencesProvider
import kotlinx.coroutines.runBlocking
import o.ImpressionDao
import o.ImpressionEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app database as RoomModule and AndroidSecurityModule build it: MelrivelDatabase_Impl with
 * the generated ImpressionDaoImpl, opened with the passphrase kept in the encrypted preferences.
 */
@RunWith(RobolectricTestRunner::class)
class RoomModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** One start of the app: the providers of the two modules, over the same files on disk. */
    private inner class AppStart {
        val preferences = PreferencesProvider(AndroidSecurityModule.provideEncryptedSharedPreferencesFactory(context))
        private val module = RoomModule()
        val database: MelrivelDatabase = module.providesMelrivelDatabase(
            context,
            module.providesSqlCipherOpenHelperFactory(
                preferences,
                EncryptionHelper(AndroidSecurityModule.provideEncryptionKeyGenerator()),
                DatabasePassword(),
            ),
        )
        val dao: ImpressionDao = module.providesSpotlightImpressionDao(database)
        val passphrase: String? get() = preferences.sharedPreferences.getString(PreferenceKeys.Security.Database.DATABASE_PASSPHRASE, null)
    }

    private fun ImpressionEntry.text() = "$timestamp/$id/$messageTypeId"

    @Test
    fun impressionsComeBackOldestFirstAndStayThroughARestart() = runBlocking {
        val first = AppStart()
        first.dao.insertAll(listOf(ImpressionEntry(30, "c", "push"), ImpressionEntry(10, "a", null), ImpressionEntry(20, "b", "home")))
        // popOldest hands back the oldest rows and removes them.
        assertEquals(listOf("10/a/null", "20/b/home"), first.dao.popOldest(2).map { it.text() })
        val passphrase = first.passphrase
        assertNotNull(passphrase)
        first.database.close()

        val second = AppStart()
        // The passphrase made on the first start is read back, not made anew.
        assertEquals(passphrase, second.passphrase)
        assertEquals(listOf("30/c/push"), second.dao.getOldest(10).map { it.text() })
        second.database.close()
    }
}
