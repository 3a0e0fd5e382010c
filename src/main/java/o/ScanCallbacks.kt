/*
 * Declares the scan view contract, with title and input toggles, and the presenter's attach,
 * lifecycle and detach calls.
 */
package o

interface ScanCallbacks {

    interface View : BaseView, ErrorDisplay {
        fun setTitle(title: String)
        fun setInputEnabled(enabled: Boolean)
    }

    interface Presenter<V : View> {
        fun attachView(view: V)
        fun onDestroy()
        fun onPause()
        fun onStart()
        fun onResume()
        fun onStop()
        fun detachView()
    }
}
