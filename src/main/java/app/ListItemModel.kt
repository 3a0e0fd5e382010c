package app

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType

/**
 * A row of the sectioned transaction list (app.SectionModel): the kind of holder it
 * takes and whether it shows the same item as another row.
 */
abstract class ListItemModel {
    abstract fun type(): ItemType

    abstract fun isSameItem(sectionModel: ListItemModel): Boolean
}
