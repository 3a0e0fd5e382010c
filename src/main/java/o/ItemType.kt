package o

/**
 * The kind of entries a MELRIVEL ID list page ([ObneVanItemListUiState]) holds, typed by its entry;
 * [Default] where the page names none.
 */
sealed class ItemType<out T> {
    object Default : ItemType<Nothing>()
}
