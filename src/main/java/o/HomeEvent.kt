package o

/**
 * What the home screen's transaction section asks the screen to open.
 */
sealed class HomeEvent {
    class StartTransaction : HomeEvent()

    data class OpenExternalTransaction(val id: String) : HomeEvent()

    data class OpenTransaction(val id: String) : HomeEvent()
}
