package o

import org.joda.time.DateTime

/**
 * A group of the grouped transaction list (o.GroupModel): the group's own content and
 * the contents of its transactions.
 */
data class HistoryEntry(val content: Content?, val children: List<Content>) {
    /** A group's or transaction's content: its id, date, whether it is open and whether it has no parts. */
    data class Content(val id: String, val date: DateTime, val isOpen: Boolean, val isLeaf: Boolean)
}
