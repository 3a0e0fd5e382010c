package o

/**
 * The content of the home screen's transaction section.
 */
sealed class HomeContentState {
    object Loading : HomeContentState()

    /** No account, nothing to show. */
    object Empty : HomeContentState()

    data class Pending(val count: Int) : HomeContentState()

    data class Content(val data: HomeData) : HomeContentState()
}
