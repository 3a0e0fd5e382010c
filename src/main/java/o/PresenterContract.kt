package o

/**
 * The presenter side and view side of a page, as o.BasePresenter implements them.
 */
interface PresenterContract {
    /** The page's view; the tree names no members. */
    interface ViewCallback

    /** The page lifecycle a presenter follows, the view given once it is created. */
    interface PresenterCallback<V : ViewCallback> {
        fun onViewCreated(view: V)
        fun onStart()
        fun onStop()
        fun onResume()
        fun onPause()
        fun onDestroyView()
        fun onDetach()
    }
}
