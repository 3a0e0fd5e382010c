/*
 * Immutable list UI state parameterised by item type T: optional registered and default items, the
 * item list, a limit of 5 items and an item type, with equality and copy generated by the data
 * class.
 */
package o

import common.ObneVanItem as Item

data class ObneVanItemListUiState<T : Item> constructor(
    val registeredItem: T? = null,
    val defaultItem: T? = null,
    val itemsList: List<T> = listOf(),
    internal val maxItems: Int = 5,
    val itemType: ItemType<out T> = ItemType.Default
) {

    companion object {
        // The item limit is fixed; the maxItems argument is not used.
        fun <T : Item> create(
            registeredItem: T?,
            defaultItem: T?,
            itemsList: List<T>,
            maxItems: Int,
            itemType: ItemType<out T>
        ) = ObneVanItemListUiState(
            registeredItem,
            defaultItem,
            itemsList,
            5,
            itemType
        )
    }
}
