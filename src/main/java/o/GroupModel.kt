/*
 * Wraps a HistoryEntry as a group row of the transaction history list. It answers list queries
 * such as date, openness and identity from the entry's content, which must be non-null or those
 * calls throw.
 */
package o

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import org.joda.time.DateTime

class GroupModel private constructor(
    val entry: HistoryEntry,
    val hasOpenTransaction: Boolean,
    var isCollapsed: Boolean,
) : TransactionListItem() {
    private val itemType = ItemType.GROUP

    /**
     * Every group built through this constructor starts collapsed.
     */
    constructor(entry: HistoryEntry, hasOpenTransaction: Boolean) : this(entry, hasOpenTransaction, true)

    override fun type() = itemType

    override fun containsOpenTransaction() : Boolean {
        // True when the content is itself a leaf or any child entry is open; children are scanned
        // only if the leaf check fails.
        return entry.content!!.isLeaf ||
                entry.children.any { it.isOpen }
    }

    override fun isSameItem(other: TransactionListItem?): Boolean {
        // Matches by content id alone, so groups that differ in collapse state count as the same
        // item.
        return entry.content!!.id == (other as? GroupModel)?.entry?.content?.id
    }

    override fun date() : DateTime {
        return entry.content!!.date
    }

    override fun isOpen(): Boolean = entry.content!!.isOpen

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupModel) return false

        if (entry != other.entry) return false
        if (hasOpenTransaction != other.hasOpenTransaction) return false
        if (isCollapsed != other.isCollapsed) return false

        return true
    }

    override fun hashCode(): Int {
        // isCollapsed is mutable yet hashed, so toggling it changes hashCode.
        var result = entry.hashCode()
        result = 31 * result + (if (hasOpenTransaction) 1 else 0)
        result = 31 * result + (if (isCollapsed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GroupModel(entry=$entry, hasOpenTransaction=$hasOpenTransaction, isCollapsed=$isCollapsed)"
    }


}
