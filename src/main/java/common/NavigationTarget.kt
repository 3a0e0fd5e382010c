package common

/** Where a detail screen asks its host to go; each target becomes an app link. */
sealed interface NavigationTarget {
    /** An app link given as it is. */
    data class Direct(val link: String) : NavigationTarget

    /** The screen listing the merchants the user pays on file. */
    data object UofConnections : NavigationTarget

    /** An outside address. */
    data class Url(val url: String) : NavigationTarget
}
