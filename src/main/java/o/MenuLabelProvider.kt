/*
 * Supplies the display text for an item, given the menu view that shows it.
 */
package o

interface MenuLabelProvider<T> {
    fun label(item: T, menu: MenuListView): String
}
