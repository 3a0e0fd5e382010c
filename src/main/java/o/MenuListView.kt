package o

/**
 * The list view of a menu.
 */
interface MenuListView
