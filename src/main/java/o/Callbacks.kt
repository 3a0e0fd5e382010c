/*
 * Declares two callback contracts and implements neither. Screen is what a page exposes: loading,
 * errors, text, navigation and closing. Navigator is handed to a Screen through attachNavigator
 * and covers navigation, loading and busy flags, lifecycle steps (start, resume, pause, stop,
 * destroy) and two suspending waits for a result or a destination.
 */
package o

interface Callbacks {

    interface Screen {

        fun refresh()

        fun showError()

        fun attachNavigator(navigator: Navigator)

        fun close()

        fun navigate(shouldNavigate: Boolean, destination: String)

        fun showText(text: String)

        fun openDestination(destination: String)

        fun hideLoading()

        fun finish()
        fun showLoading()

        fun isShowing(): Boolean
    }

    interface Navigator {

        fun reload()

        fun setNavigationAllowed(shouldNavigate: Boolean)

        fun navigate(destination: String)

        fun defaultCallback()

        fun getState(): NavigationState

        fun setLoading(shouldNavigate: Boolean)

        fun resume()

        fun stop()

        fun pause()

        fun stubCallback(): Boolean

        fun proxyStubCallback()

        fun cancel()

        fun start()

        fun load(destination: String)

        fun post(action: Runnable)

        fun setBusy(shouldNavigate: Boolean)

        fun restore(destination: String)

        /**
         * Both awaiting methods are suspend functions, so callers must be inside a coroutine.
         */
        suspend fun awaitResult(): String

        suspend fun awaitDestination(): String

        fun setEnabled(shouldNavigate: Boolean)

        fun setVisible(shouldNavigate: Boolean)

        fun open(destination: String)

        fun retry()

        fun destroy()

        fun isLoading(): Boolean

        fun isFinished(): Boolean

    }
}
