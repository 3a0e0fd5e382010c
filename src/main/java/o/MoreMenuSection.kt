package o

/**
 * One titled group of rows on the more menu.
 */
data class MoreMenuSection(
    val title: String,
    val items: List<MoreMenuItem>
)
