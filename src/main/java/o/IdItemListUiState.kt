package o

/** An entry of a MELRIVEL ID list page ([IdItemListScreen]) as it is shown: an address, e-mail or phone number. */
interface IdItem {
    val value: String
}

/** Which of the MELRIVEL ID's lists a list page shows. */
enum class IdItemType {
    Address,
    Email,
    PhoneNumber,
}

/**
 * A MELRIVEL ID list page: the registered entry ([primaryItem], which can't be changed), the default one
 * ([selectedItem]), the other entries and how many there may be in all.
 */
data class IdItemListUiState<T : IdItem>(
    val itemType: IdItemType,
    val primaryItem: T? = null,
    val selectedItem: T? = null,
    val items: List<T> = emptyList(),
    val maxItems: Int = 5,
)
