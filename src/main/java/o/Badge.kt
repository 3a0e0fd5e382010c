package o

/**
 * A badge the user earned, as the more menu's badges card draws it; an empty one keeps its slot blank.
 * [text] is the line a badge card shows under it.
 */
data class Badge(
    val title: String,
    val icon: String?,
    val isEmpty: Boolean = false,
    val text: String = title,
)
