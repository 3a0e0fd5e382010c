package o

/**
 * The badge detail the overview shows for a tapped badge; the empty one (no [contentId]) while
 * none is shown.
 */
data class ChallengeBadgeDetail(
    val contentId: String = "",
    val title: String = "",
    val descriptionTitle: String? = null,
    val description: String = "",
    val isActive: Boolean = false,
)
