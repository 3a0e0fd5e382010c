package ch.melrivel.payment.ui.components.countries

/**
 * Item type: either a Divider or a Country. A Divider must never be selectable - the user must be able to
 * select something that is clickable.
 */
sealed class Item(val text: String) {
    data class Country(val code: String, val name: String) : Item(name)
    /**
     * Every list shares this single Divider instance.
     */
    object Divider : Item("-----")
}
