/*
 * Base for history list entries that sort by date and report an ItemType; the open getters let
 * subclasses supply the date and flags.
 */
package app

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType

import org.joda.time.DateTime

public abstract class HistoryListItem : Comparable<Any?> {

    private var isActive: Boolean = false

    abstract fun kind(): ItemType

    private var dateTime: DateTime? = null
    private var isSelected: Boolean = false

    override fun compareTo(other: Any?): Int {
        val history = other as HistoryListItem
        // A null own date yields 0, and a null other date compares this date with itself, which is
        // also 0.
        return dateTime()?.compareTo(history.dateTime() ?: dateTime()!!) ?: 0
    }

    open fun isActive() = isActive

    open fun dateTime() = dateTime

    open fun isSelected() = isSelected

    open fun isSameKind(other: HistoryListItem?) = this.kind() == other?.kind()

}
