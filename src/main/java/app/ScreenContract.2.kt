/*
 * Defines a screen's presenter and view. The presenter gets its view through attachView and is
 * driven by start, resume, pause, stop and destroy. The view switches between loading, content,
 * empty, error and message states.
 */
package app

import androidx.lifecycle.LifecycleOwner

/**
 * Contract between a screen's presenter and its view.
 */
interface ScreenContract {
    interface View : BaseScreen.View, ScreenContract.LifecycleView {
        fun showLoading()
        fun hideLoading()
        fun showContent()
        fun showEmptyState()
        fun showError()
        fun hideError()
        fun showMessage(message: String)
        fun close()
    }

    /**
     * Views are LifecycleOwners and also expose their ScreenHost.
     */
    interface LifecycleView : LifecycleOwner {
        fun screenHost(): ScreenHost
    }

    interface Presenter {
        fun start()

        fun stop()

        fun resume()

        fun pause()

        fun attachView(view: View)

        fun destroy()
    }
}
