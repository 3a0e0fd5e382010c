package common

/** A screen that reports itself to analytics under [screenName] while [isTracked]. */
interface ScreenTracked {
    val screenName: String
    val isTracked: Boolean
}
