package common

/**
 * A badge of the "My badges" screen: its texts and whether the customer has earned it; an earned
 * badge's detail shows its headline and description, a locked one its locked text.
 */
data class BadgeItem(
    val title: String,
    val subtitle: String?,
    val descriptionTitle: String?,
    val description: String?,
    val descriptionLocked: String?,
    val isActive: Boolean,
)

/** The badges of the "My badges" state are the screen's items. */
typealias MyBadge = BadgeItem
