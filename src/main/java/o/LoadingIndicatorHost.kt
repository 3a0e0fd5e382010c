package o

/**
 * Shows or hides a loading indicator.
 */
interface LoadingIndicatorHost {
    fun setLoading(loading: Boolean)
}
