/*
 * Value type for one favorite entry; equality compares all six fields.
 */
package o

data class MoreFavorite(
    val messageTypeId: String,
    val isStaged: Boolean,
    val iconPath: String,
    val title: String,
    val inAppLink: String,
    val imageUrl: String
)
