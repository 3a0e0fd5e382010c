package app

/**
 * A screen that can be reached by its route path (the P2P send screen is "/p2p") while it says it
 * is routable.
 */
interface RoutedScreen {
    fun getRoutePath(): String

    fun isRoutable(): Boolean
}
