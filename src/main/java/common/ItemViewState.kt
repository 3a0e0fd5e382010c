package common

/**
 * What a list row does with the item it shows: a tap on the row hands the item on.
 */
fun interface ItemViewState<T : Any> {
    fun onItemTapped(item: T)
}
