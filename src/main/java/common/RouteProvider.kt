package common

/**
 * A screen that names its own route (the app link path it stands for) and says whether it handles
 * the back press itself.
 */
interface RouteProvider {
    val defaultRoute: String

    fun shouldHandleBack(): Boolean
}
