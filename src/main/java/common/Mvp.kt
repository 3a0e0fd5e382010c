package common

import kotlinx.coroutines.CoroutineScope

/**
 * Presenter and view of the screens that load their content asynchronously
 * (AsyncContentLoaderFragment): the view owns the scope the presenter's work runs in.
 */
interface Mvp {

    interface Presenter {
        fun attachView(view: View)

        /** Starts loading; called once the view is attached and set up. */
        fun start()

        fun resume()

        fun pause()

        /** Loads again from the start, as after a failed load. */
        fun newSession()

        fun detach()
    }

    interface View {
        /** Work started for this view ends with it. */
        fun getCoroutineScope(): CoroutineScope
    }
}
