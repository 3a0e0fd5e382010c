package app

/**
 * Listens to clicks on the items of a list.
 */
interface ItemClickListener<T : Any> {
    fun onItemClick(item: T)
}
