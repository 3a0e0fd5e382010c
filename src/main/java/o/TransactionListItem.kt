package o

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import org.joda.time.DateTime

/**
 * A row of the grouped transaction list (o.GroupModel, bound through a
 * TransactionListItemBinder): the kind of holder it takes, its date, whether it or one of its
 * transactions is open, and whether it shows the same item as another row.
 */
abstract class TransactionListItem : TransactionItem {
    abstract fun type(): ItemType

    abstract fun containsOpenTransaction(): Boolean

    abstract fun isSameItem(other: TransactionListItem?): Boolean

    abstract fun date(): DateTime

    abstract fun isOpen(): Boolean

    /** A group row (its transactions folded under it) is taller on the home's card. */
    val isGroup: Boolean
        get() = type() == ItemType.GROUP
}
