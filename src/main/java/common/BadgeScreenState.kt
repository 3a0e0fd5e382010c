package common

/**
 * State of the badge screen.
 */
interface BadgeScreenState {
    val isReady: Boolean
}
