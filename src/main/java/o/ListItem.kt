package o

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import org.joda.time.DateTime

/** A row of the transaction history (EntryModel): its type, date, action view, state and identity. */
abstract class ListItem {
    abstract val itemType: ItemType

    abstract fun dateTime(): DateTime?

    abstract fun hasActionView(): Boolean

    abstract fun isActive(): Boolean

    abstract fun isSameAs(other: ListItem): Boolean
}
