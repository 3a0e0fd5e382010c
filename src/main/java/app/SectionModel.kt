/*
 * A list row for a section header, whose only data is its text.
 */
package app

import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType

data class SectionModel(val text: String) : ListItemModel() {
    private val itemType: ItemType = ItemType.SECTION
    override fun type(): ItemType {
        return itemType
    }

    /**
     * Compares text only; any non-section item yields null, so the result is false.
     */
    override fun isSameItem(sectionModel: ListItemModel): Boolean {
        return this.text == (sectionModel as? SectionModel)?.text
    }

    companion object
}
