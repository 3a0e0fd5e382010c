/*
 * Adapts a transaction entry, with optional related transactions and grouping info, into an
 * entry-type list item whose date and active state come from that entry.
 */
package o

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import org.joda.time.DateTime

data class EntryModel(val entry: TransactionEntry,
                      val relatedTransactions: List<TransactionEntry> = emptyList(),
                      val creditProviderName: String? = null,
                      val isLastInGroup: Boolean? = null) : ListItem() {

    override val itemType = ItemType.ENTRY

    override fun dateTime(): DateTime? = entry.dateTime

    override fun hasActionView() =
            (entry as Collapsible).let { it.actionView() != null || it.isExpandable() }

    /**
     * A null active flag counts as inactive.
     */
    override fun isActive() = entry.active == true

    override fun isSameAs(other: ListItem): Boolean =
            entry.id == (other as? EntryModel)?.entry?.id

}
