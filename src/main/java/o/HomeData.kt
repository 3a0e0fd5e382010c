package o

/**
 * An account's transactions and title as the home screen's transaction section shows them.
 */
data class HomeData(val account: String, val items: List<Transaction>, val title: String) {
    fun toUiModel(): HomeData = this
}
