/*
 * Submits the same list twice to a SectionedListAdapter subclass with header type 0. It checks
 * that the current list holds exactly one header, ListItem(0, null), before the row.
 */
package o

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The header row that the sectioned list adapter puts before the submitted rows. */
@RunWith(RobolectricTestRunner::class)
class SectionedListAdapterTest {
    @Test
    fun theSameListSubmittedAgainKeepsOneHeader() {
        val adapter = object : SectionedListAdapter<String>(object : StreetViewSource<String> {}) {
            override fun headerViewType() = 0
            // Throws if called: the test reads only currentList and never creates view holders.
            override fun createContentViewHolder(parent: ViewGroup, streetViewSource: StreetViewSource<String>?) =
                error("not shown")
        }
        val rows = mutableListOf(SectionedItemViewHolder.ListItem(1, "a"))
        adapter.submitList(rows)
        // The same list instance is submitted again and must not gain a second header.
        adapter.submitList(rows)
        assertEquals(listOf(SectionedItemViewHolder.ListItem(0, null), SectionedItemViewHolder.ListItem(1, "a")), adapter.currentList)
    }
}
