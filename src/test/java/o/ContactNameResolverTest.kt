/*
 * Registers a fake contacts ContentProvider under the contacts authority and checks how
 * ContactNameResolver queries it and reuses the answers. The provider records every queried URI in
 * the companion's queries list and answers phone-filter lookups from the names map. It returns
 * name parts only for the lookup key it issued. Tests compare the names returned with the number
 * of queries made.
 */
package o

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.test.core.app.ApplicationProvider
import app.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The phone contacts' names as ContactNameResolver looks them up and keeps them. */
@RunWith(RobolectricTestRunner::class)
class ContactNameResolverTest {
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            queries.add(uri)
            // A phone filter URI ends in the looked-up value, used here as the key into names.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI.toString())) {
                val cursor = MatrixCursor(arrayOf("_id", "lookup", "display_name"))
                // A match gives one row with id 7 and lookup key key7; no match gives an empty
                // cursor.
                names[uri.lastPathSegment]?.let { cursor.addRow(arrayOf("7", "key7", it)) }
                return cursor
            }
            // Any other query is answered as the name-row query, with given (data2) and family
            // (data3) name only when the second selection argument is key7.
            return MatrixCursor(arrayOf("data2", "data3")).apply { if (args?.get(1) == "key7") addRow(arrayOf("Anna", "Muster")) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion so the provider instance Robolectric creates and the test share
         * them; setUp clears queries.
         */
        val queries = mutableListOf<Uri>()
        /**
         * The blank entry holds only spaces, for the blank-name case.
         */
        val names = mapOf("anna" to "Anna Muster", "blank" to "  ")
    }

    private lateinit var resolver: ContactNameResolver

    @Before
    fun setUp() {
        queries.clear()
        // Attaches the provider to ContactsContract.AUTHORITY, so the resolver's contacts queries
        // reach it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // A new resolver per test, so nothing kept from an earlier test carries over.
        resolver = ContactNameResolver(AppContextHolder(ApplicationProvider.getApplicationContext()), ContactsMarker())
    }

    @Test
    fun aMatchGivesTheContactsNameAndItsNameParts() {
        assertEquals("Anna Muster", resolver.getDisplayName("anna"))
        // data3 comes from the name row; _id comes from the contact row.
        assertEquals("Muster", resolver.getContactField("anna", "data3"))
        assertEquals("7", resolver.getContactField("anna", "_id"))
        // One lookup: the contact and then its name row, kept for the later reads.
        assertEquals(2, queries.size)
    }

    @Test
    fun noMatchOrABlankNameKeepsTheGivenNameAndIsAskedOnce() {
        // The second identical lookup is answered from what was kept, so a no-match result is also
        // kept.
        assertEquals("bob", resolver.getDisplayName("bob"))
        assertEquals("bob", resolver.getDisplayName("bob"))
        assertEquals(1, queries.size)
        // A name of only spaces falls back to the given input.
        assertEquals("blank", resolver.getDisplayName("blank"))
    }
}
