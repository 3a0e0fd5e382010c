package o

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.blepairing.InternalEvent
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The beacon pairing's event log (EventLogger): its records go to the SQLite database `eventlog` in batches of ten. */
@RunWith(RobolectricTestRunner::class)
class PairingEventLogTest {
    private val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()

    @Test
    fun recordsAreStoredTenAtATimeWithTheirTypeAndData() {
        // The log is one per process: a new one over this test's files, as at a start of the app.
        EventLogger::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val log = EventLogger.getInstance(app)
        val database = SQLiteDatabase.openDatabase(app.getDatabasePath("eventlog").path, null, SQLiteDatabase.OPEN_READONLY)
        fun rows() = database.rawQuery("SELECT type, data FROM log_entries ORDER BY rowid", null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); "${cursor.getInt(0)} ${cursor.getString(1)}" }
        }

        repeat(9) { log.logDebugInfo("step $it") }
        assertEquals(emptyList<String>(), rows())
        log.logApiCommunication("pair")
        // The batch is written on the log's own database thread.
        idleUntil { rows().size == 10 }
        val stored = rows()
        assertEquals(10, stored.size)
        assertEquals("${InternalEvent.DebugInfo.ordinal} {\"reason\":\"step 0\"}", stored.first())
        assertEquals("${InternalEvent.ApiCommunication.ordinal} {\"method\":\"pair\"}", stored.last())
        database.close()
    }
}
