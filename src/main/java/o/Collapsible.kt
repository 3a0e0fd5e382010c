package o

/**
 * A list entry that may open: its action view, whether it expands (EntryModel), and its owner
 * (ItemLoader).
 */
interface Collapsible {
    fun actionView(): Any?
    fun isExpandable(): Boolean
    fun owner(): Any?
}
