package ch.melrivel.payment.injection.component

import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import common.PreferenceKeys
import common.PreferencesProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import o.ImpressionDao
import o.ImpressionEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app database as the application component provides it (RoomModule and AndroidSecurityModule):
 * MelrivelDatabase_Impl with the generated ImpressionDaoImpl, opened with the passphrase kept in the
 * encrypted preferences.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val application: MelrivelApplication = ApplicationProvider.getApplicationContext()

    /** A new graph over the same files on disk, as after a restart of the app. */
    private fun newGraph() = (DaggerApplicationComponent.builder().create(application) as DaggerApplicationComponent).security

    private fun SecurityBindings.passphrase() = preferencesProvider.get().sharedPreferences
        .getString(PreferenceKeys.Security.Database.DATABASE_PASSPHRASE, null)

    private fun ImpressionEntry.text() = "$timestamp/$id/$messageTypeId"

    @Test
    fun impressionsComeBackOldestFirstAndStayThroughARestart() = runBlocking {
        val first = newGraph()
        val dao = first.spotlightImpressionDaoProvider.get() as ImpressionDao
        dao.insertAll(listOf(ImpressionEntry(30, "c", "push"), ImpressionEntry(10, "a", null), ImpressionEntry(20, "b", "home")))
        // popOldest hands back the oldest rows and removes them.
        assertEquals(listOf("10/a/null", "20/b/home"), dao.popOldest(2).map { it.text() })
        val passphrase = first.passphrase()
        assertNotNull(passphrase)
        // It is on disk, in the preference file the screens read too, so it outlives the process.
        assertTrue(File(application.dataDir, "shared_prefs/${PreferencesProvider.PREFERENCES_NAME}.xml").readText().contains(passphrase!!))
        first.melrivelDatabaseProvider.get().close()

        val second = newGraph()
        val reopened = second.spotlightImpressionDaoProvider.get() as ImpressionDao
        assertEquals(listOf("30/c/push"), reopened.getOldest(10).map { it.text() })
        // The passphrase made on the first start is read back, not made anew.
        assertEquals(passphrase, second.passphrase())
        second.melrivelDatabaseProvider.get().close()
    }
}
