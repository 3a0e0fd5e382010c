package shared

/** A screen's route and whether it is a top-level screen, as the screen reports them. */
interface ScreenInfo {
    val route: String

    fun isTopLevel(): Boolean
}
