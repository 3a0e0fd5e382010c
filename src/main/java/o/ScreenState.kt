package o

/**
 * What the home screen's transaction section shows, whether it is on, and whether it is loading.
 */
data class ScreenState(val content: HomeContentState, val enabled: Boolean, val loading: Boolean)
