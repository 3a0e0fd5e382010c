package app

/**
 * A view that can be reached by a route.
 */
interface RoutableView {
    fun hasRoute(): Boolean

    fun getRoute(): String
}
