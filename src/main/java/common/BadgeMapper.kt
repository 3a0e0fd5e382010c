package common

/**
 * Makes the detail of a tapped badge from the texts it shows.
 */
object BadgeMapper {
    fun map(title: String, subtitle: String?, descriptionTitle: String?, description: String, isActive: Boolean): BadgeDetailUiState =
        BadgeDetailUiState(title, subtitle, descriptionTitle, description, isActive)
}
