package o

/** A screen that in-app navigation opens by its route. */
interface NavigationTarget {
    val route: String

    /** Whether the modules at the bottom of the screen may navigate away from it. */
    val allowNavigateFromModulesAtTheBottom: Boolean
}
